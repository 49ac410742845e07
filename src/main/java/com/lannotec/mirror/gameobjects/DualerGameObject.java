/*
 * Places a tile on the 10 by 10 grid that, when a laser reaches it travelling in its own
 * direction, sends out two new laser lines turned one step to either side. Both lines are created
 * and registered with the Stage in the constructor but kept disallowed, so they trace nothing
 * until onLaser enables them, sets their angles and rebuilds their paths. The tile draws itself by
 * adding itself to the stage's absolute layout at 32 pixels per cell.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Point;
import android.widget.AbsoluteLayout;

import com.lannotec.mirror.Stage;
import com.lannotec.mirror.res.Bitmaps;

import java.util.ArrayList;

public class DualerGameObject extends GameObject {
	/**
	 * Angle codes count in 45 degree steps, so code n means n times 45 degrees;
	 * LaserLine.nextPosition uses these constants to pick the step direction.
	 */
	public static final int DEG_0 = 0;
	public static final int DEG_45 = 1;
	public static final int DEG_90 = 2;
	public static final int DEG_135 = 3;
	public static final int DEG_180 = 4;
	public static final int DEG_225 = 5;
	public static final int DEG_270 = 6;
	public static final int DEG_315 = 7;
	private Stage mStage;
	private LaserLine mLine1, mLine2;
	private AbsoluteLayout mALayout;

	public DualerGameObject(Context context, Point position, int angle,
			ArrayList<GameObject> gameObjects, int laserColor) {
		super(context);
		mStage = (Stage) context;
		setPosition(position);
		setAngle(angle);
		setOnClickListener(mStage);
		// creating two lasers at the same position; their angles (+- 45 deg)
		// are set when the dualer is hit
		mLine1 = new LaserLine(context, getPosition(), getAngle(), gameObjects,
				laserColor);
		mLine2 = new LaserLine(context, getPosition(), getAngle(), gameObjects,
				laserColor);
		mLine1.setAllowed(false);
		mLine2.setAllowed(false);
		// LaserView sets removable lines back to disallowed after each draw, so buildPath only
		// extends these branches right after a fresh onLaser.
		mLine1.setRemovable(true);
		mLine2.setRemovable(true);
		mStage.addLaserLine(mLine1);
		mStage.addLaserLine(mLine2);
		mALayout = mStage.getAbsoluteLayout();
	}

	@Override
	public void draw() {
		setImage();
		int x = getPosition().x * 32;
		int y = getPosition().y * 32;
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
		mALayout.addView(this, alp);
	}

	@Override
	public void rotate(int deg) {
	}

	private void setImage() {
		setImageBitmap(Bitmaps.getDualer(getAngle()));
	}

	@Override
	public void onLaser() {
		// the lasers now are allowed, their angles are set to the dualer's
		// angle +- 45 deg and the paths must be rebuilt
		mLine1.setAllowed(true);
		mLine2.setAllowed(true);
		mLine1.setAngle(dual(getAngle()));
		mLine2.setAngle(dualTwo(getAngle()));
		mLine1.pathReset();
		mLine2.pathReset();
		mLine1.buildPath();
		mLine2.buildPath();
	}

	@Override
	public void update() {
	}

	@Override
	void postRotate() {
		setImage();
	}

	/**
	 * Example: angle 7 gives (7 + 1) % 8 = 0, so the branch wraps to 0 degrees.
	 */
	private int dual(int angle) {
		return (angle + 1) % 8;
	}

	/**
	 * Counterpart of dual: angle 0 gives -1, which wraps to 7.
	 */
	private int dualTwo(int angle) {
		int another;
		another = angle - 1;
		if (another == -1) {
			another = 7;
		}
		return another;
	}
}
