package com.lannotec.mirror;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Hello!
 * Here we get access to the xml file with stages attributes, to save it, to get, 
 * when we need it, to make a list... just to work with native stages/levels.
 * 
 */
public class StageXML {

	/**
	 * Path to the xml file-task list for basic levels.
	 */
	public static final String BASE_LIST_PATH = Mirror.SDCARD_DEV_MILL_MIRRORS_MAZE + "stages_list.xml";
	/**
	 * Path to the xml file-task list for extended levels.
	 */
	public static final String EXTENDED_LIST_PATH = Mirror.SDCARD_DEV_MILL_MIRRORS_MAZE + "stages_list_extended.xml";
	/**
	 * Number of basic stages(levels).
	 */
	public static final int NUM_OF_BASIC_STAGES = 30;
	/**
	 * Number of extended stages(levels).
	 */
	public static final int NUM_OF_EXTENDED_STAGES = 30;
	
	/**
	 * List of basic stages attributes, they are used for creating custom listview object.
	 */
	private ArrayList<StageAttrs> mBasicStageAttrsList;
	/**
	 * List of extended stages attributes, they are used for creating custom listview object.
	 */
	private ArrayList<StageAttrs> mExtendedStageAttrsList;
	
	/**
	 * Converting from list of stage attributes to the xml,
	 * and returns result of as a string.
	 * @param stageAttrsList List of stages that needed to be serialized (saved).
	 * @return String of xml document of stages list.
	 */
	private String listToXmlString(ArrayList<StageAttrs> stageAttrsList) {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			// Passing true writes standalone="yes" into the XML declaration.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "stages");
			// Only number and status are written; the resource id is rebuilt from startId when the
			// list is loaded.
			for (StageAttrs sa: stageAttrsList) {
				serializer.startTag("", "stage");
				serializer.attribute("", "number", String.valueOf(sa.getNumber()));
				serializer.attribute("", "status", String.valueOf(sa.getStatus()));
				serializer.endTag("", "stage");
			}
			serializer.endTag("", "stages");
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

	/**
	 * Creates a default list and returns it.
	 * The first 3 items will have status 1 (allowed), other - 0 (blocked).
	 * @param quantity Number of levels.
	 * @param startId The First ID for level in res/xml
	 * @return List of levels, in which we'll create some values.
	 */
	private ArrayList<StageAttrs> createDefaultList(int quantity, int startId) {
		// Index equals stage number and resource id is startId plus index. For example, quantity
		// 30 gives numbers 0 to 29, statuses 1, 1, 1 followed by 27 zeros, and ids startId to
		// startId+29. This relies on the level resources having consecutive ids. A quantity below
		// 3 still gives 3 entries.
		ArrayList<StageAttrs> list = new ArrayList<StageAttrs>();
		list.add(new StageAttrs(0, 1, startId));
		list.add(new StageAttrs(1, 1, startId+1));
		list.add(new StageAttrs(2, 1, startId+2));
		for (int i = 3; i < quantity; i++) 
			list.add(new StageAttrs(i, 0, startId+i));
		Log.i("!!!!!!!", list.toString());
		return list;
	}
	
	/**
	 * Returns list of basic stages. If list is empty, reads it from the xml file-stage list.
	 * @return List of stages attributes.
	 */
	public ArrayList<StageAttrs> getBasicList() {
		// The list is cached per StageXML instance; only a new instance re-reads the file.
		if (mBasicStageAttrsList == null) 
			mBasicStageAttrsList = getListFromFile(BASE_LIST_PATH, NUM_OF_BASIC_STAGES, R.xml.stage01);
		return mBasicStageAttrsList;
	}
	
	/**
	 * Returns list of extended stages. If list is empty, reads it from the xml file-stage list.
	 * @return List of extended stages attributes.
	 */
	public ArrayList<StageAttrs> getExtendedList() {
		if (mExtendedStageAttrsList == null) 
			mExtendedStageAttrsList = getListFromFile(EXTENDED_LIST_PATH, NUM_OF_EXTENDED_STAGES, R.xml.e_stage01);
		return mExtendedStageAttrsList;
	}

	/**
	 * Creates a default list and fills it up, reading statuses from the saved file.
	 * If the file doesn't exist or can't be read, the default list is saved to it.
	 * @param fullPath String with full path to the saved xml file.
	 * @param quantity We need to know nubmer of stages, which we can make a list.
	 * @param startId The First ID for level in res/xml
	 * @return List of StageAttrs, with stages number, status and xml resource.
	 */
	public ArrayList<StageAttrs> getListFromFile(String fullPath, int quantity,
			int startId) {		
		// Defaults come first so that a file missing some stages still yields every stage. The
		// file only overrides statuses.
		ArrayList<StageAttrs> list = createDefaultList(quantity, startId);
		Log.i("!!!-----!!!!", list.toString());
		File newFile = new File(fullPath);
		if (newFile.exists() && newFile.canRead())
			try {
				// On a parse error the list keeps the defaults plus any statuses applied before
				// the error, and the file is not rewritten.
				parseFileToList(newFile, list);
				Log.i("!!!-----!!!!2", list.toString());
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		else {
			// On the first run, or when the file is unreadable, the defaults are written so the
			// next load finds a file.
			saveInFile(list, fullPath);
			Log.i("!!!-----!!!!3", list.toString());
		}
		return list;
	}

	/**
	 * Parses an XML string and sets the status of each listed stage in the given list.
	 * @param list List of stages attributes to update.
	 * @param xmlString XML document with saved stages attributes.
	 * @throws XmlPullParserException Exception that we need to handle.
	 * @throws IOException Exception that we need to handle.
	 */
	private void parseXMLString(ArrayList<StageAttrs> list, String xmlString) throws XmlPullParserException, IOException{
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(new StringReader(xmlString));
		// The parser starts at START_DOCUMENT; next() advances one event per pass until the end of
		// the document.
		while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
			if (parser.getEventType() == XmlPullParser.START_TAG)
				if (parser.getName().equals("stage")) {
					// number is used as a list index and must lie between 0 and quantity-1.
					// Otherwise IndexOutOfBoundsException is thrown, and a missing attribute
					// throws NumberFormatException. getListFromFile catches neither.
					int number = Integer.parseInt(parser.getAttributeValue(null, "number"));
					int status = Integer.parseInt(parser.getAttributeValue(null, "status"));
					list.get(number).setStatus(status);
				}				
			parser.next();
		}
	}
	
	/**
	 * Reads the xml file with saved stages attributes and updates the list with it.
	 * @param file A file where stages attributes are saved.
	 * @param stageAttrsList List of stages attributes to update.
	 * @throws XmlPullParserException Exception that we need to handle.
	 * @throws IOException Exception that we need to handle.
	 */
	private void parseFileToList(File file, ArrayList<StageAttrs> stageAttrsList) throws XmlPullParserException, IOException {
		String s = new FileUtils().getStringFromFile(file);
		parseXMLString(stageAttrsList, s);
	}
	
	/**
	 * Saves inputed data in the file, given as "adress".
	 * @param data 	Text (data) which we can see in file.
	 * @param adress	Name of saved file.
	 */
	public void saveStagesList(String data, String adress) {
		File newFile = new File(adress);
		try {
			// createNewFile returns false when the file already exists. The stream below truncates
			// existing content either way.
			newFile.createNewFile();
		} catch (IOException e) {
			Log.i("Error", "create file");
			e.printStackTrace();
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
	
	/**
	 * Replace value of level in the StageAttrs list, but, if we need to save it,
	 * we have to use saveInFile() after replacing. 
	 * @param position Position of stage (level) that we need to replace.
	 * @param newAttrs New data about our stage (level).
	 */
	public void replaceStageAttrs(int position, StageAttrs newAttrs) {
		// Works on the basic list only. getBasicList must have loaded it first, or this throws
		// NullPointerException.
		mBasicStageAttrsList.set(position, newAttrs);
	}
	
	/**
	 * Saves information about levels.
	 * @param stageAttrsList Just a list of stages attributes, we need it to translate it to XML string format.
	 * @param fullPath	Name of saved file.
	 */
	public void saveInFile(ArrayList<StageAttrs> stageAttrsList, String fullPath) {
		String xmlString = listToXmlString(stageAttrsList);
		Log.i("XMLLLLLLLLLLL", xmlString);
		saveStagesList(xmlString, fullPath);
	}

}
