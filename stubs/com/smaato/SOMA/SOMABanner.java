package com.smaato.SOMA;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view. Ad services are not rebuilt here: it takes the ids
 * and the requests it is given and shows no ad.
 */
public class SOMABanner extends View {

	public SOMABanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static void setPubID(String pubID) {
	}

	public static void setAdID(String adID) {
	}

	public static void setMediaType(String mediaType) {
	}

	public void nextAd(int seconds) {
	}
}
