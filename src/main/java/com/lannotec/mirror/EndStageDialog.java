/*
 * Shows an untitled dialog at the end of a stage with the player's time and buttons to return to
 * the stage list or go on to the next stage, acting on the Stage activity that opened it.
 */
package com.lannotec.mirror;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class EndStageDialog extends Dialog implements android.view.View.OnClickListener {

	private Button mStageListButton;
	private Button mNextStageButton;
	private TextView mYourTime;
	private Context mContext;
	
	public EndStageDialog(Context context, boolean nextStage) {
		super(context);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mContext = context;
		setContentView(R.layout.end_stage_dialog);
		mYourTime = (TextView) findViewById(R.id.TextView02);
		mNextStageButton = (Button) findViewById(R.id.NextStageButton);
		mNextStageButton.setOnClickListener(this);
		mStageListButton = (Button) findViewById(R.id.StageListButton);
		mStageListButton.setOnClickListener(this);
		// Passing false leaves the next-stage button shown but disabled, so it cannot be clicked.
		if (!nextStage) {
			mNextStageButton.setEnabled(false);
		}
		
	}

	public void onClick(View view) {
		if (view == mStageListButton) {
			((Stage) mContext).finish();
		}
		if (view == mNextStageButton) {
			((Stage) mContext).initNext();
		}
		// Either button closes the dialog after its action runs.
		this.dismiss();
	}

	public void setTime(long mills) {
		// Whole seconds are split into minutes and zero-padded seconds, so 125000 ms gives 125 s
		// and shows 2:05.
		int time = (int) mills/1000;
		int min = time / 60;
		int sec = time % 60;
		String out_sec = "";
		if (sec < 10) {
			out_sec = "0" + sec;
		} else {
			out_sec = sec + "";
		}
		mYourTime.setText(mContext.getString(R.string.your_time)+" "+min+":"+out_sec);
	}

}
