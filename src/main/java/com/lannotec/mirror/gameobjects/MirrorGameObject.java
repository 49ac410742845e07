/*
 * Rotatable mirror tile with 4 orientations, whose image is chosen from four drawable resources by
 * angle. LaserLine reads the mirror's angle to decide reflections, and the mirror itself ignores
 * laser hits. Drawing adds it to the stage's absolute layout at 32 pixels per cell.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Point;
import android.widget.AbsoluteLayout;

import com.lannotec.mirror.R;
import com.lannotec.mirror.Stage;

public class MirrorGameObject extends GameObject {
	public static final int DEG_0 = 0;
	public static final int DEG_45 = 1;
	public static final int DEG_90 = 2;
	public static final int DEG_135 = 3;
	private Stage mStage;
	AbsoluteLayout mALayout;
	/**
	 * This field hides the base class's mAngleCount. It only feeds setAngleCount, which sets the
	 * base field that rotation uses.
	 */
	private int mAngleCount= 4;

	public MirrorGameObject(Context context, Point position, int angle) {
		super(context);
		mStage = (Stage) context;
		setPosition(position);
		setAngle(angle);
		setAngleCount(mAngleCount);
		setOnClickListener(mStage);
	}

	@Override
	public void draw() {
		setImage();
		int x = getPosition().x * 32;
		int y = getPosition().y * 32;
		mALayout = mStage.getAbsoluteLayout();
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
		mALayout.addView(this, alp);
	}

	@Override
	public void rotate(int angle) {
		// Sets the angle without refreshing the image, since setImage runs only in draw and
		// postRotate.
		this.setAngle(angle);
	}

	private void setImage() {
		if (getAngle() == DEG_0) {
			this.setImageResource(R.drawable.mirror0);
		}
		if (getAngle() == DEG_45) {
			this.setImageResource(R.drawable.mirror1);
		}
		if (getAngle() == DEG_90) {
			this.setImageResource(R.drawable.mirror2);
		}
		if (getAngle() == DEG_135) {
			this.setImageResource(R.drawable.mirror3);
		}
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
	}
}
