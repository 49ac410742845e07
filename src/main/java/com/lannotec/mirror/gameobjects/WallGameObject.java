/*
 * Fixed wall tile that ends any beam reaching its cell, because LaserLine stops the trace there.
 * It takes no part in rotation and does nothing itself when hit.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Point;
import android.widget.AbsoluteLayout;

import com.lannotec.mirror.Stage;
import com.lannotec.mirror.res.Bitmaps;

public class WallGameObject extends GameObject {
	private Stage mStage;
	private AbsoluteLayout mALayout;

	public WallGameObject(Context context, Point position) {
		super(context);
		setPosition(position);
		setAngleCount(1); // can't be rotated
		mStage = (Stage) context;
	}

	@Override
	public void draw() {
		int x = getPosition().x * 32;
		int y = getPosition().y * 32;
		// The bitmap is set at draw time rather than in the constructor, just before the tile is
		// placed at its cell times 32 pixels.
		this.setImageBitmap(Bitmaps.getWall());
		mALayout = mStage.getAbsoluteLayout();
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
		mALayout.addView(this, alp);
	}

	@Override
	public void rotate(int angle) {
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
	}
}
