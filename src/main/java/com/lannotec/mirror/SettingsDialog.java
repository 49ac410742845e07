/*
 * Lets the user edit a SoundSettings object through two seek bars and two check boxes inside a
 * dialog owned by the Mirror activity. The widgets are filled from the settings first, and each
 * later change is written straight into the settings object. Moving the music bar also changes the
 * activity's media player volume at once, and toggling the music box makes the activity
 * re-initialise its music. The settings are saved only when OK is pressed.
 */
package com.lannotec.mirror;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.lannotec.mirror.settings.SoundSettings;

/**
 * This class control Settings window actions(both SeekBar and Checkbox)
 */
public class SettingsDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
		CompoundButton.OnCheckedChangeListener
{
	private Button mOkButton;
	private SeekBar mMusicBar;
	private SeekBar mSoundBar;
	private CheckBox mMusicBox;
	private CheckBox mSoundBox;
	private Mirror mMirror;
	private SoundSettings mSoundSettings;
	
	public SettingsDialog(Context context,SoundSettings sSettings)
	{
		super(context);
		// The context must be a Mirror activity, or this cast throws; the dialog calls back into
		// it for music changes.
		mMirror=(Mirror) context;
		setContentView(R.layout.settings);
		setTitle(R.string.settings);
		mSoundSettings=sSettings;
		initButtons();
	}
	
	private void initButtons()
	{
		//init buttons
		mOkButton=(Button) findViewById(R.id.SettingsOkButton);
		mOkButton.setOnClickListener(this);
		
		mMusicBar=(SeekBar) findViewById(R.id.SeekBar01);
		// Volumes are stored as fractions from 0 to 1 and scaled to the bar's range, e.g. 0.5 with
		// a max of 100 gives progress 50. Listeners are attached only after setProgress, so
		// filling the widgets does not write back into the settings.
		int progress=Math.round(mSoundSettings.getMusicVolume()*mMusicBar.getMax());
		Log.i("Progres",String.valueOf(progress));
		mMusicBar.setProgress(progress);
		mMusicBar.setOnSeekBarChangeListener(this);
		
		mSoundBar=(SeekBar) findViewById(R.id.SeekBar02);
		mSoundBar.setProgress(Math.round(mSoundSettings.getSoundVolume()*mSoundBar.getMax()));
		mSoundBar.setOnSeekBarChangeListener(this);
		
		mMusicBox=(CheckBox) findViewById(R.id.CheckBox01);
		mMusicBox.setChecked(mSoundSettings.isMusicEnable());
		mMusicBox.setOnCheckedChangeListener(this);
		
		mSoundBox=(CheckBox) findViewById(R.id.CheckBox02);
		mSoundBox.setChecked(mSoundSettings.isSoundEnable());
		mSoundBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if(v==mOkButton)
		{
			// Settings are persisted only here; other ways of closing the dialog skip this save.
			mSoundSettings.saveSettings();
			dismiss();
		}
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser)
	{
		// Float.valueOf avoids integer division, e.g. progress 30 of max 100 gives 0.3 rather than
		// 0.
		float volume=Float.valueOf(bar.getProgress())/bar.getMax();
		if(bar==mMusicBar)
		{
			mMirror.getMediaPlayer().setVolume(volume, volume);
			mSoundSettings.setMusicVolume(volume);
			Log.i("Volume",String.valueOf(volume));
		}
		if(bar==mSoundBar)
		{
			mSoundSettings.setSoundVolume(volume);
		}
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) { }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if(buttonView==mMusicBox)
		{
			mSoundSettings.setMusicEnable(isChecked);
			// The flag is set first so that initMusic sees the new value.
			mMirror.initMusic();
		}
		if(buttonView==mSoundBox)
		{
			mSoundSettings.setSoundEnable(isChecked);
		}
	}
}
