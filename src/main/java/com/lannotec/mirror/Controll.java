/*
 * Keeps two control preferences, the rotation direction and the control mode, in an XML file
 * inside the app's storage folder. The constructor either reads the existing file or writes the
 * defaults out; callers change the public fields and then call saveConfig to persist them. Each
 * value is stored with the enum constant's name and read back with valueOf, so the file text must
 * match a constant name exactly.
 */
package com.lannotec.mirror;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class Controll {
		
	private static final String FILE_PATH = Mirror.SDCARD_DEV_MILL_MIRRORS_MAZE + "controll.xml";
	private static final String CONFIG = "config";
	private static final String DIRECTION = "direction";
	private static final String CONTROLL_MODE = "controll_mode";
	
	public static enum RotateDirections {
		left, right;
	}
	
	public static enum ControllMode {
		standart, buttons;
	}
	
	// Defaults, written out on the first run; they stay when the file cannot be parsed.
	public RotateDirections mRotateDirection = RotateDirections.left;
	public ControllMode mControlMode = ControllMode.standart;

	public Controll() {
		File config = new File(FILE_PATH);
		if (config.exists()) {
			parseFile(config);
		} else {
			saveConfig();
		}
	}

	private void parseFile(File config) {
		XmlPullParser parser = Xml.newPullParser();		
		try {
			// The whole file is read into a string first, so the parser works on memory and no
			// file stream stays open while parsing.
			parser.setInput(new StringReader(new FileUtils().getStringFromFile(config)));
			while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG) {
					// Only config elements are read; if the file held more than one, the last
					// one's values would win.
					if (parser.getName().equals(CONFIG)) {
						mRotateDirection = RotateDirections.valueOf(parser.getAttributeValue(null, DIRECTION));
						mControlMode = ControllMode.valueOf(parser.getAttributeValue(null, CONTROLL_MODE));
					}
				}
				parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public void saveConfig() {
		String data = configToString();
		File newFile = new File(FILE_PATH);
		try {
			// createNewFile returns false when the file already exists, and the stream below
			// truncates and rewrites it either way.
			newFile.createNewFile();
		} catch (IOException e1) {
			Log.i("Error", "create file");
			e1.printStackTrace();
		}
		try (FileOutputStream outStream = new FileOutputStream(newFile)) {
			outStream.write(data.getBytes());
			outStream.flush();
		} catch (FileNotFoundException e) {
			Log.i("Error", "no file");
			e.printStackTrace();
		} catch (IOException e) {
			Log.i("Error", "IO error");
		}
	}

	private String configToString() {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			// For the defaults this yields a single config element with direction="left" and
			// controll_mode="standart".
			serializer.startTag("", CONFIG);
			serializer.attribute("", DIRECTION, mRotateDirection.name());
			serializer.attribute("", CONTROLL_MODE, mControlMode.name());
			serializer.endTag("", CONFIG);
			serializer.endDocument();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Log.i("File", writer.toString());
		return writer.toString();
	}
}
