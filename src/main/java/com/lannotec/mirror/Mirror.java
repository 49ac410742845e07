/*
 * Runs the main menu: it sets up a fullscreen portrait window, creates the storage folders used
 * for saved files, wires four menu buttons to the settings, tutorial and about dialogs or the
 * stage selector activity, starts a view flipper animation and an ad banner, and plays looping
 * background music. The music player is rebuilt on each start, paused and resumed with the
 * activity, and only played when SoundSettings reports music as enabled.
 */
package com.lannotec.mirror;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.lannotec.mirror.res.Bitmaps;
import com.lannotec.mirror.settings.SoundSettings;
import com.nullwire.trace.ExceptionHandler;
import com.smaato.SOMA.SOMABanner;

import java.io.File;
import java.io.IOException;

public class Mirror extends Activity implements View.OnClickListener {

	private Button mSettingsButton;
	private Button mTuttorialButton;
	private Button mStartButton;
	private Button mAboutButton;
	private MediaPlayer mPlayer;
	private SoundSettings mSoundSettings;

	/**
	 * Both paths end with a slash so file names such as Controll's controll.xml can be appended
	 * directly.
	 */
	public static final String SDCARD_DEV_MILL = Environment.getExternalStorageDirectory() + "/DevMill/";
	public static final String SDCARD_DEV_MILL_MIRRORS_MAZE = SDCARD_DEV_MILL + "MirrorsMaze/";
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExceptionHandler.register(this);
		// initAppWindow requests the no-title feature, which Android only allows before
		// setContentView, so it must stay ahead of that call.
		initAppWindow();
		initFolder();
		setContentView(R.layout.main_menu);
		initButtons();
		Bitmaps.setResources(getResources());
		animation();
		// SoundSettings must exist before onStart, because initMusic reads it there.
		mSoundSettings = new SoundSettings();
	
		initBanner();
		
		
	}

	private void initBanner() {
		SOMABanner.setPubID("YOUR_PUB_ID");			// Please replace this by your own id
		SOMABanner.setAdID("YOUR_AD_ID");				// Please replace this by your own id
		SOMABanner banner = (SOMABanner) findViewById(R.id.BannerView);
		SOMABanner.setMediaType("ALL");
		banner.nextAd(30);
	}

	private void initFolder() {
		File folder = new File(SDCARD_DEV_MILL);
		if (!folder.exists()) {
			folder.mkdirs();
		}
		folder = new File(SDCARD_DEV_MILL_MIRRORS_MAZE);
		if (!folder.exists()) {
			folder.mkdirs();
		}
	}

	public void onClick(View v) {
		if (v == mSettingsButton) {
			SettingsDialog ss = new SettingsDialog(this, mSoundSettings);
			ss.show();
		}
		if (v == mTuttorialButton) {
			Tuttorial tuttorial = new Tuttorial(this);
			tuttorial.show();
		}
		if (v == mStartButton) {
			startActivity(new Intent(this, StageSelector.class));
		}
		if (v == mAboutButton) {
			AboutDialog aboutDialog = new AboutDialog(this);
			aboutDialog.show();
		}

	}

	@Override
	protected void onStart() {
		// A fresh player is built on every start, since onStop stops the previous one and a
		// stopped MediaPlayer would need preparing again before it could play.
		initMusic();
		super.onStart();
	}

	@Override
	protected void onPause() {
		if (mPlayer != null) {
			mPlayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mPlayer != null) {
			// Resuming checks the current setting, so music stays silent after a pause when it is
			// disabled.
			if (mSoundSettings.isMusicEnable()) {
				mPlayer.start();
			}
		}
		super.onResume();
	}

	@Override
	protected void onStop() {
		if (mPlayer != null)
			mPlayer.stop();
		super.onStop();
	}

	private void initButtons() {
		// Button01 to Button04 map to tutorial, start, settings and about, matching the checks in
		// onClick.
		mTuttorialButton = (Button) findViewById(R.id.Button01);
		mTuttorialButton.setOnClickListener(this);
		mStartButton = (Button) findViewById(R.id.Button02);
		mStartButton.setOnClickListener(this);
		mSettingsButton = (Button) findViewById(R.id.Button03);
		mSettingsButton.setOnClickListener(this);
		mAboutButton = (Button) findViewById(R.id.Button04);
		mAboutButton.setOnClickListener(this);
	}

	public void initMusic() {
		try {
			// Stops and releases any earlier player before the field is overwritten, so two loops
			// never play at once.
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
			}
			mPlayer = MediaPlayer.create(this, R.raw.sound_file_1);
			mPlayer.setLooping(true); // Set looping
			mPlayer.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Both channels get the same stored volume; with music disabled the player is created but
		// not started.
		if (mSoundSettings.isMusicEnable()) {
			if (mPlayer != null) {
				mPlayer.start();
				float volume = mSoundSettings.getMusicVolume();
				mPlayer.setVolume(volume, volume);
			}
		}
	}

	public MediaPlayer getMediaPlayer() {
		return mPlayer;
	}

	private void initAppWindow() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

	}

	private void animation() {
		ViewFlipper vf = (ViewFlipper) findViewById(R.id.Flipper);

		Animation inAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_in_left);
		// Each flip slides the new view in from the left and the old one out to the right over
		// 1000 ms.
		inAnim.setDuration(1000);
		inAnim.setStartTime(5000);
		vf.setInAnimation(inAnim);

		Animation outAnim = AnimationUtils.loadAnimation(this,
				android.R.anim.slide_out_right);
		outAnim.setDuration(1000);
		outAnim.setStartTime(5000);
		vf.setOutAnimation(outAnim);
		vf.startFlipping();
	}

}
