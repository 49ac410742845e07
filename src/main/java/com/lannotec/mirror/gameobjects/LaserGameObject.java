/*
 * Source tile that owns one laser line starting from its own cell and can turn in 8 directions.
 * The line is registered with the Stage in the constructor. On each rotation, postRotate swaps the
 * bitmap and passes the new angle to the line, and rebuilding the path is left to the caller.
 * Laser hits on the source have no effect.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Point;
import android.widget.AbsoluteLayout;

import com.lannotec.mirror.Stage;
import com.lannotec.mirror.res.Bitmaps;

import java.util.ArrayList;

public class LaserGameObject extends GameObject {
	public static final int DEG_0 = 0;
	public static final int DEG_45 = 1;
	public static final int DEG_90 = 2;
	public static final int DEG_135 = 3;
	public static final int DEG_180 = 4;
	public static final int DEG_225 = 5;
	public static final int DEG_270 = 6;
	public static final int DEG_315 = 7;
	private Stage mStage;
	private LaserLine mLaserLine;
	private AbsoluteLayout mALayout;

	public LaserGameObject(Context context, Point position, int angle,
			ArrayList<GameObject> gameObjects, int laserColor) {
		super(context);
		setAngleCount(8); // laser must be turned in 8 directions
		mStage = (Stage) context;
		setPosition(position);
		setAngle(angle);
		setOnClickListener(mStage);
		// The line receives the same Point object as this tile, so the beam always starts from the
		// tile's cell.
		mLaserLine = new LaserLine(context, getPosition(), getAngle(),
				gameObjects, laserColor);
		mALayout = mStage.getAbsoluteLayout();
		mStage.addLaserLine(mLaserLine);
		setImage();
	}

	@Override
	public void draw() {
		int x = getPosition().x * 32;
		int y = getPosition().y * 32;
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
		mALayout.addView(this, alp);
	}

	@Override
	public void rotate(int angle) {
	}

	private void setImage() {
		setImageBitmap(Bitmaps.getLaser(getAngle()));
	}

	@Override
	public void update() {
	}

	@Override
	public void onLaser() {
		// nothing happens
	}

	@Override
	void postRotate() {
		setImage();
		// Only the angle changes here; the old path stays until pathReset and buildPath run.
		mLaserLine.setAngle(getAngle());
	}

}
