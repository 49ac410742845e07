package com.lannotec.mirror.settings;

import android.util.Log;
import android.util.Xml;

import com.lannotec.mirror.FileUtils;
import com.lannotec.mirror.Mirror;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Sound Settings can be stored into ".xml" file and read from it.
 */
public class SoundSettings {

    private static final String FILE_PATH = Mirror.SDCARD_DEV_MILL_MIRRORS_MAZE + "sound.xml";

    public static final int MAX_VOLUME = 100;
    /**
     * Volumes are kept as fractions, as the defaults 1 and 0.8 show; the setters do not clamp
     * them.
     */
    private float mSoundVolume, mMusicVolume;
    private boolean mSoundEnable, mMusicEnable;

    public SoundSettings() {
        init();
    }

    /** Set default volumes */
    private void setDefaults() {
        mSoundVolume = 1;
        mMusicVolume = 0.8f;
        mSoundEnable = true;
        mMusicEnable = true;
    }

    /** Settings' initialisation */
    private void init() {
        File f;
        f = new File(FILE_PATH);
        // Reads the stored file over the defaults, or writes the defaults so the file exists on
        // the next run.
        setDefaults();
        if (f.exists()) {
            parse(f);
        } else {
            saveSettings();
        }
    }

    /** Parses stored in ".xml" file sound settings */
    private void parse(File f) {
        // init sets the defaults first, so a file with no "sound" element leaves them.
        XmlPullParser xpp = Xml.newPullParser();
        try {
            xpp.setInput(new StringReader(new FileUtils().getStringFromFile(f)));
            while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
                if(xpp.getEventType() == XmlPullParser.START_TAG) {
                    // The tag and attribute names must match the constants that configToString
                    // writes.
                    if(xpp.getName().equals("sound")) {
                        mSoundVolume = Float.valueOf(xpp.getAttributeValue(null, "sound_volume"));
                        mMusicVolume = Float.valueOf(xpp.getAttributeValue(null, "music_volume"));
                        // Boolean.valueOf gives true only for "true" in any letter case; any other
                        // text reads as false.
                        mSoundEnable = Boolean.valueOf(xpp.getAttributeValue(null, "sound_enable"));
                        mMusicEnable = Boolean.valueOf(xpp.getAttributeValue(null, "music_enable"));
                    }
                }
                xpp.next();
            }
        } catch (XmlPullParserException e) {
            // On a parse error, attributes read before it keep their new values and the rest keep
            // the defaults.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Saves Sound Settings into a file */
    public void saveSettings() {
        String content = configToString();
        File file = new File(FILE_PATH);

        try {
            // Returns false without error if the file already exists; the stream below overwrites
            // it anyway.
            file.createNewFile();
        } catch (IOException e) {
            Log.i("Error", "create file");
            e.printStackTrace();
        }

        // Opening the stream truncates any previous contents; it is closed even if the write fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(content.getBytes());
            fos.flush();
        } catch (FileNotFoundException e) {
            Log.i("Error", "no file");
            e.printStackTrace();
        } catch (IOException e) {
            Log.i("Error", "IO error");
        }
    }

    private static final String SOUND = "sound",
    /** Attributes tags */
            SOUND_VOLUME = "sound_volume",
            MUSIC_VOLUME = "music_volume",
            SOUND_ENABLE = "sound_enable",
            MUSIC_ENABLE = "music_enable";

    /** Transforms the sound settings into XML string form for writing */
    private String configToString() {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            {
                serializer.startTag("", SOUND);
                // Float.toString writes 1 as "1.0" and 0.8f as "0.8", and Float.valueOf reads both
                // back unchanged.
                serializer.attribute("", SOUND_VOLUME, Float.toString(mSoundVolume));
                serializer.attribute("", MUSIC_VOLUME, Float.toString(mMusicVolume));
                serializer.attribute("", SOUND_ENABLE, Boolean.toString(mSoundEnable));
                serializer.attribute("", MUSIC_ENABLE, Boolean.toString(mMusicEnable));
                serializer.endTag("", SOUND);
            }
            serializer.endDocument();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.i("File", writer.toString());
        // After a serializer error, this returns the partial XML written so far.
        return writer.toString();
    }

    /* Setting getters & setters */
    public float getSoundVolume() {
        return mSoundVolume;
    }
    /**
     * Setters change memory only; call saveSettings to persist the change.
     */
    public void setSoundVolume(float vol) {
        mSoundVolume = vol;
    }
    public float getMusicVolume() {
        return mMusicVolume;
    }
    public void setMusicVolume(float vol) {
        mMusicVolume = vol;
    }
    public boolean isSoundEnable() {
        return mSoundEnable;
    }
    public void setSoundEnable(boolean soundEnable) {
        mSoundEnable = soundEnable;
    }
    public boolean isMusicEnable() {
        return mMusicEnable;
    }
    public void setMusicEnable(boolean musicEnable) {
        mMusicEnable = musicEnable;
    }
}
