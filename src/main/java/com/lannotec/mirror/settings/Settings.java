/*
 * Groups sound and laser settings in public fields that start null.
 */
package com.lannotec.mirror.settings;

public class Settings {
    
    public SoundSettings mSoundSettings;
    public LaserSettings mLaserSettings;
}
