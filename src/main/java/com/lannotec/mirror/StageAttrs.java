package com.lannotec.mirror;

/**
 * A stage's number, its status (0 blocked, 1 allowed, 2 complete) and the id of its map in
 * res/xml.
 */
public class StageAttrs {

	private int mNumber;
	private int mStatus;
	private int mResId;

	public StageAttrs(int number, int status, int resId) {
		mNumber = number;
		mStatus = status;
		mResId = resId;
	}

	public int getNumber() {
		return mNumber;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	public int getResId() {
		return mResId;
	}
}
