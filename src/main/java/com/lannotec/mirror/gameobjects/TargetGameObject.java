/*
 * Fixed target tile that records whether a laser has reached it, and it adds itself to the stage's
 * target list when constructed. LaserLine calls onLaser to set the hit flag, and each onDraw
 * chooses the bitmap from that flag. setHit lets the stage clear the flag.
 */
package com.lannotec.mirror.gameobjects;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.widget.AbsoluteLayout;

import com.lannotec.mirror.R;
import com.lannotec.mirror.Stage;
import com.lannotec.mirror.res.Bitmaps;

public class TargetGameObject extends GameObject {
	private boolean mHit = false;
	private Stage mStage;
	private AbsoluteLayout mALayout;

	public TargetGameObject(Context context, Point position) {
		super(context);
		setPosition(position);
		setAngleCount(1); // can't be rotated
		mStage = (Stage) context;
		this.setImageResource(R.drawable.target0);
		mStage.getTargetsList().add(this);
	}

	@Override
	public void draw() {
		int x = getPosition().x * 32;
		int y = getPosition().y * 32;
		mALayout = mStage.getAbsoluteLayout();
		AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.WRAP_CONTENT,
				AbsoluteLayout.LayoutParams.WRAP_CONTENT, x, y);
		mALayout.addView(this, alp);
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		if(mHit){
			// Choosing the bitmap inside onDraw makes each repaint show the current hit state.
			setImageBitmap(Bitmaps.getTarget(1));
		}else{
			setImageBitmap(Bitmaps.getTarget(0));
		}
		super.onDraw(canvas);
	}

	@Override
	public void rotate(int angle) {
	}

	@Override
	public void update() {
	}

	@Override
	public void onLaser() {
		// Stays true until setHit(false) is called; nothing in this class clears it.
		mHit = true;
	}

	@Override
	void postRotate() {
	}

	public boolean getHit() {
		return mHit;
	}

	public void setHit(boolean hit) {
		this.mHit = hit;
	}
}
