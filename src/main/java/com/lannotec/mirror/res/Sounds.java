/*
 * Defines distinct integer ids for the laser, mirror and button click sounds.
 */
package com.lannotec.mirror.res;

public class Sounds {
	/**
	 * Sound identifiers
	 */
	public static final int LASER_CLICK_SOUND = 0x1;	
	public static final int MIRROR_CLICK_SOUND = 0x2;
	public static final int BUTTON_CLICK_SOUND = 0x3;
}
