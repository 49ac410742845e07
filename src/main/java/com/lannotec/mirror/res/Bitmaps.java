package com.lannotec.mirror.res;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;

import com.lannotec.mirror.R;

/** 
 * Loads all Bitmaps only on request and caches them.
*/
public class Bitmaps {
	/**
	 * Must be set through setResources before any getter first decodes a bitmap.
	 */
	private static Resources mRes;
	private static Bitmap wall;
	private static Bitmap marker;
	/**
	 * These caches are indexed by the getters' argument: laser and dualer take 0 to 7, and target
	 * takes 0 to 1.
	 */
	private static Bitmap[] laser = new Bitmap[8];
	private static Bitmap[] dualer = new Bitmap[8];
	private static Bitmap[] target = new Bitmap[2];
	
	/** Shared Paint instance */
	public final static Paint paint = new Paint();

	public static Bitmap getWall() {
		if (wall == null) {
			wall = BitmapFactory.decodeResource(mRes, R.drawable.wall);
		}
		return wall;
	}
	
	public static Bitmap getMarker() {
		if (marker == null) {
			marker = BitmapFactory.decodeResource(mRes, R.drawable.marker);
		}
		return marker;
	}
	
	public static Bitmap getTarget(int j) {
		if (target[j] == null){
			// Assumes the target drawable ids follow target0 consecutively.
			target[j] = BitmapFactory.decodeResource(mRes, R.drawable.target0 + j);
		}
		return target[j];
	}
	
	public static Bitmap getDualer(int i) {
		if (dualer[i] == null){
			dualer[i] = BitmapFactory.decodeResource(mRes, R.drawable.dualer0 + i);
		}
		return dualer[i];
	}
	
	public static Bitmap getLaser(int i) {
		if (laser[i] == null){
			// Index 0 loads laser0; later indexes assume consecutive ids after it.
			laser[i] = BitmapFactory.decodeResource(mRes, R.drawable.laser0 + i);
		}
		return laser[i];
	}
	
	// Set Resources
	public static void setResources(Resources res) {
		mRes = res;
	}
}
