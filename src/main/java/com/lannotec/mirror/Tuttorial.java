package com.lannotec.mirror;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

/**
 * Small tuttorial which is explains the game niches.
 * 
 */
public class Tuttorial extends Dialog implements View.OnClickListener {

	/**
	 * View flipper which shows links to images of tuttorial.
	 */
	private ViewFlipper mViewFlipper;
	/**
	 * View flipper which shows links to text of tuttorial.
	 */
	private ViewFlipper mTextFlipper;
	/**
	 * Show previous tuttorial slide.
	 */
	private Button mPreviousButton;
	/**
	 * Show next tuttorial slide.
	 */
	private Button mNextButton;

	/**
	 * Basic constructor.
	 * @param context Link to the activity's context.
	 */
	public Tuttorial(Context context) {
		super(context);
		// The layout must be set before the flippers and buttons are looked up.
		setContentView(R.layout.tuttorial);
		setTitle(R.string.tutorial);
		mViewFlipper = (ViewFlipper) findViewById(R.id.TuttorialViewFlipper);
		mTextFlipper = (ViewFlipper) findViewById(R.id.TuttorialTextFlipper);
		// Images fade while the text slides, and each flipper gets its own in and out animation.
		Animation anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		mViewFlipper.setInAnimation(anim);
		anim = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
		mViewFlipper.setOutAnimation(anim);
		anim = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
		mTextFlipper.setInAnimation(anim);
		anim = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
		mTextFlipper.setOutAnimation(anim);
		mPreviousButton = (Button) findViewById(R.id.TuttorialPrevious);
		mPreviousButton.setOnClickListener(this);
		mNextButton = (Button) findViewById(R.id.TuttorialNext);
		mNextButton.setOnClickListener(this);
	}

	/**
	 * Shows the next or previous tuttorial slide.
	 * @param v Our View.
	 */
	@Override
	public void onClick(View v) {
		// Both flippers move together, so image slide i always pairs with text slide i. The two
		// must hold the same number of children. Next on the last slide wraps to the first, and
		// Previous on the first wraps to the last.
		if (v == mNextButton) {
			mViewFlipper.showNext();
			mTextFlipper.showNext();
		}
		if (v == mPreviousButton) {
			mViewFlipper.showPrevious();
			mTextFlipper.showPrevious();
		}
	}

}
