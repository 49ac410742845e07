/*
 * Traces one laser beam cell by cell across the 10 by 10 grid and records it as a Path in pixel
 * coordinates for drawing. buildPath steps from the start cell in the current direction and checks
 * each cell against the shared list of game objects. A mirror that can reflect turns the beam, and
 * a target is marked hit and lets the beam pass. A dualer triggers its own lines when it faces the
 * beam's direction, and the beam ends there either way; any other object also ends it. pathReset
 * must run before a rebuild, because buildPath only appends to the existing path.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.Log;

import com.lannotec.mirror.Stage;

import java.util.ArrayList;

public class LaserLine {
	private static final int MAX_STEPS = 200;
	private ArrayList<GameObject> mArray;
	/**
	 * One Paint is shared by all lines, and each constructor sets its color, so the color passed
	 * last applies to every line.
	 */
	private static Paint mPaint = null;
	private Point mPosition;
	private Path mPath;
	private Stage mContext;
	private int mAngle;
	private boolean allowed;
	private boolean removable;

	public LaserLine(Context c, Point position, int angle,
			ArrayList<GameObject> gameObjects, int laserColor) {
		mContext = (Stage) c;
		mPosition = position;
		// building a path
		mPath = new Path();
		// Moves to the centre of the start cell; for example, cell (2,3) becomes pixel (80,112).
		pathReset();
		if (mPaint == null) {
			// setting up a paint
			mPaint = new Paint();
			mPaint.setStrokeWidth(2);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeJoin(Paint.Join.BEVEL);
			mPaint.setStrokeCap(Paint.Cap.ROUND);
			mPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));
		}
		mPaint.setColor(laserColor);
		this.mAngle = angle;
		this.mArray = gameObjects;
		allowed = true;
		removable = false;
	}

	public void setAllowed(boolean allow) {
		allowed = allow;
	}

	public boolean isRemovable() {
		return removable;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	public void pathReset() {
		mPath.reset();
		mPath.moveTo(calculatePoint(mPosition.x), calculatePoint(mPosition.y));
	}

	public void buildPath() {
		if (allowed) {
			Point pointTemp;
			pointTemp = new Point(mPosition);
			int angle8 = mAngle;
			// Caps the trace. If the beam has not left the grid or been stopped after this many
			// steps, the whole path is cleared.
			for (int i = 0; i < MAX_STEPS; i++) {
				nextPosition(pointTemp, angle8);
				mPath.lineTo(calculatePoint(pointTemp.x),
						calculatePoint(pointTemp.y));
				if (outOfArea(pointTemp)) {
					return;
				}
				for (GameObject gObject : mArray) {
					if (gObject.getPosition().equals(pointTemp)) {
						if (gObject.getClass() == MirrorGameObject.class) {
							if (isReflectionPossible(angle8,
									gObject.getAngle())) {
								angle8 = reflect(angle8, gObject
										.getAngle());
								Log.i("angle", String.valueOf(angle8));
								// This continue only moves on to the next object in the list; the
								// beam carries on from this cell with the new angle at the next
								// step.
								continue;
							}
						}
						if (gObject.getClass() == DualerGameObject.class) {
							// The dualer fires only when the beam travels in the dualer's own
							// direction; in both cases the beam ends here.
							if (isDualingPossible(angle8,
									gObject.getAngle())) {
								gObject.onLaser();
								return;
							} else {
								return;
							}
						}
						// if the laser is hitting target
						if (gObject.getClass() == TargetGameObject.class) {
							gObject.onLaser();
							continue;
						}
						// if the laser is hitting wall
						if (gObject.getClass() == WallGameObject.class) {
							return;
						}
						// Any other object stops the beam, including a mirror whose orientation
						// cannot reflect it.
						return;
					}
				}
			}
			// Reached only after MAX_STEPS steps without leaving the grid, and it drops the beam
			// from the drawing.
			mPath.reset();
		}
	}

	private void nextPosition(Point point, int angle) {
		if (angle == DualerGameObject.DEG_0) { // 0 deg
			point.x++;
		}
		if (angle == DualerGameObject.DEG_90) { // 90 deg
			point.y--;
		}
		if (angle == DualerGameObject.DEG_180) { // 180 deg
			point.x--;
		}
		if (angle == DualerGameObject.DEG_270) { // 270 deg
			point.y++;
		}
		if (angle == DualerGameObject.DEG_45) { // 45 deg
			point.x++;
			point.y--;
		}
		if (angle == DualerGameObject.DEG_135) { // 135 deg
			point.x--;
			point.y--;
		}
		if (angle == DualerGameObject.DEG_225) { // 225 deg
			point.x--;
			point.y++;
		}
		if (angle == DualerGameObject.DEG_315) { // 315 deg
			point.x++;
			point.y++;
		}
	}

	public Path getPath() {
		return mPath;
	}

	public void draw(Canvas canvas) {
		canvas.drawPath(getPath(), getPaint());
	}

	public Paint getPaint() {
		return mPaint;
	}

	// the stage is 10 x 10 cells
	private boolean outOfArea(Point point) {
		if (point.x < 0 || point.y < 0 || point.x > 9
				|| point.y > 9) {
			return true;
		}
		return false;
	}

	private int calculatePoint(int a) {
		return a * 32 + 16;
	}

	public void setAngle(int angle) {
		this.mAngle = angle;
	}

	private boolean isReflectionPossible(int angle8, int angle4) {
		// laser angle in 8 directions / mirror angle in 4 directions
		if ((angle8 % 2) == ((angle4 + 1) % 2)) {
			return true;
		}
		return false;
	}

	private boolean isDualingPossible(int angle1, int angle2) {
		if (angle1 == angle2) {
			return true;
		}
		return false;
	}

	private int reflect(int angle8, int angle4) {
		// 0 deg
		if (angle8 == LaserGameObject.DEG_0) {
			// Example: a beam at 0 that hits mirror 1 returns 2, so it turns to 90 degrees.
			return angle4 * 2;
		}
		// 45 deg
		if (angle8 == LaserGameObject.DEG_45) {
			return 7 - (angle4 * 2);
		}
		// 90 deg
		if (angle8 == LaserGameObject.DEG_90) {
			// Example: mirror 3 gives 6 - 2 = 4, so the beam turns to 180 degrees.
			return (angle4 * 2) - angle8;
		}
		// 135
		if (angle8 == LaserGameObject.DEG_135) {
			return 5 - (angle4 * 2);
		}
		// 180 deg
		if (angle8 == LaserGameObject.DEG_180) {
			return 8 - (angle4 * 2);
		}
		// 225 deg
		if (angle8 == LaserGameObject.DEG_225) {
			return 3 + (angle4 * 2);
		}
		// 270 deg
		if (angle8 == LaserGameObject.DEG_270) {
			return angle8 - (angle4 * 2);
		}
		// 315 deg
		if (angle8 == LaserGameObject.DEG_315) {
			return 1 + (angle4 * 2);
		}
		return 0;

	}

}
