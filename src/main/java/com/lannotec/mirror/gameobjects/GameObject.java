/*
 * Abstract base for grid tiles. It is an ImageView that holds a cell position and an angle index,
 * and the angle wraps modulo mAngleCount. Subclasses supply drawing, the response to a laser hit,
 * and the image refresh that runs after each rotation.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public abstract class GameObject extends ImageView {
	// game object's position on the stage
	private Point mPosition;
	// game object's angle
	private int mAngle = 0;
	/**
	 * Number of orientations: 8 for lasers, 4 for mirrors, 1 for fixed tiles. It must be positive,
	 * because rotateLeft takes the angle modulo this value.
	 */
	int mAngleCount = 8;

	public GameObject(Context context) {
		super(context);
	}

	public GameObject(Context context, AttributeSet attrset) {
		super(context, attrset);
	}

	public Point getPosition() {
		return mPosition;
	}

	public void setPosition(Point position) {
		this.mPosition = position;
	}

	public void rotateLeft() {
		Log.i("Angles", "" + mAngle + " " + mAngleCount);
		// Example: with 4 angles, angle 3 becomes 4 % 4 = 0.
		mAngle = ++mAngle % mAngleCount;
		postRotate();
	}

	abstract void postRotate();

	public abstract void rotate(int angle);

	public void rotateRight() {
		mAngle--;
		// Wraps below zero: with 4 angles, angle 0 steps to 3.
		if (mAngle == -1) {
			mAngle = mAngleCount - 1;
		}
		postRotate();
	}

	public int getAngle() {
		return mAngle;
	}

	public void setAngle(int angle) {
		this.mAngle = angle;
	}

	public int getAngleCount() {
		return mAngleCount;
	}

	public void setAngleCount(int angleCount) {
		this.mAngleCount = angleCount;
	}

	public abstract void draw();

	public abstract void update();

	public abstract void onLaser();

}
