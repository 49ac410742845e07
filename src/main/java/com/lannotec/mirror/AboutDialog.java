/*
 * Shows an untitled dialog with the about layout, whose two link buttons each open a URL taken
 * from string resources by sending an ACTION_VIEW intent through the context that created the
 * dialog.
 */
package com.lannotec.mirror;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;

public class AboutDialog extends Dialog implements android.view.View.OnClickListener {
	
	Context mContext;
	
	public AboutDialog(Context c) {
		super(c);
		mContext = c;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_dialog);
		findViewById(R.id.donate_link_button).setOnClickListener(this);
		findViewById(R.id.site_link_button).setOnClickListener(this);
	}

	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.donate_link_button:
			openWebPage(mContext.getString(R.string.donate_link));
			break;

		case R.id.site_link_button:
			openWebPage(mContext.getString(R.string.site_link));
			break;
		
		}
	}

	private void openWebPage(String url) {
		    Uri uri = Uri.parse(url);
		    // The system chooses an activity that can view the parsed URI; the dialog is not
		    // dismissed here, so it stays open behind it.
		    mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}


}
