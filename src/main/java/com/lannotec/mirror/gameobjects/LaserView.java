/*
 * Overlay view that paints the selection marker and every registered laser line on each draw,
 * scaling cell positions by 32 pixels.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.lannotec.mirror.Stage;
import com.lannotec.mirror.res.Bitmaps;

import java.util.ArrayList;

public class LaserView extends View {
	private Stage mContext;
	private ArrayList<LaserLine> mLines;
	private Bitmap mMarker;
	/**
	 * When this is non-null, the marker bitmap is drawn at this cell.
	 */
	public Point mMarkerPosition;

	public LaserView(Context c, AttributeSet attrset) {
		super(c, attrset);
		mContext = (Stage) c;
		mLines = new ArrayList<LaserLine>();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mMarkerPosition != null) {
			if (mMarker == null) {
				// The marker bitmap is loaded on the first draw and reused afterwards.
				mMarker = Bitmaps.getMarker();
			}
			canvas.drawBitmap(mMarker, mMarkerPosition.x * 32,
					mMarkerPosition.y * 32, Bitmaps.paint);
		}
		for (LaserLine laserLine : mLines) {
			laserLine.draw(canvas);
			if (laserLine.isRemovable()) {
				// After being drawn, a removable line becomes disallowed, so later rebuilds leave
				// it empty until a dualer enables it again.
				laserLine.setAllowed(false);
			}
		}
		super.onDraw(canvas);
	}

	public void setLaserLinesArray(ArrayList<LaserLine> laserLines) {
		// Replaces the empty list built in the constructor; the view draws from the given list
		// itself.
		this.mLines = laserLines;
	}
}
