/*
 * Holds one mutable laser color as a public int field.
 */
package com.lannotec.mirror.settings;

public class LaserSettings {
	public int mLaserColor;
}
