package com.lannotec.mirror;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

/**
 * Dialog window, which shows, if our stage is locked.
 * 
 */
public class StageLockedDialog extends Dialog implements View.OnClickListener {

	/**
	 * Basic constructor.
	 * @param context Link to the activity's context.
	 */
	public StageLockedDialog(Context context) {
		super(context);
		// The layout must be set before findViewById, or the OK button lookup returns null.
		setContentView(R.layout.stage_locked_dialog);
		setTitle(R.string.sorry);
		Button okButton = (Button) findViewById(R.id.StageLockedOK);
		okButton.setOnClickListener(this);
	}

	/**
	 * If you click on "OK" button, the window destroys.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}

}
