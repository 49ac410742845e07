/*
 * Wraps a SoundPool that plays up to four streams at once on the music stream, and maps
 * caller-chosen indices to loaded sound IDs. initSounds must run before any other call. addSound
 * loads a resource under an index, and the play methods look that index up. Unless a volume is
 * passed, playback uses the device's current music volume.
 */
package com.lannotec.mirror;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * Provides an interface for working with SoundPool class
 */
public class SoundManager
{
	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager mAudioManager;
	private Context mContext;

	public void initSounds(Context theContext) 
	{ 
		mContext=theContext;
		mSoundPool=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		mSoundPoolMap=new HashMap<Integer, Integer>(); 
		mAudioManager=(AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE); 
	} 

	//load sound file
	public void addSound(int index,int SoundID)
	{ 
		// Loads with priority 1. Reusing an index replaces its mapping, and an index must be added
		// before it is played.
		mSoundPoolMap.put(index, mSoundPool.load(mContext, SoundID, 1));
	} 

	//play sound
	public void playSound(int index) 
	{
		float streamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The device level becomes a fraction, e.g. level 6 of max 15 gives 0.4 for both channels.
		streamVolume=streamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);	
	}
	
	public int playLoopedSound(int index)
	{
		float streamVolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		streamVolume=streamVolume/mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		
		// Loop count -1 repeats until the returned stream is given to stopSound.
		return mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
	}

	/**
	 * Takes the stream ID returned by playLoopedSound, not a sound index.
	 */
	public void stopSound(int streamID)
	{
		mSoundPool.stop(streamID);
	}
	
	public void playSound(int index,float volume)
	{  
		// The given volume is used as is, ignoring the device level, and is expected in the 0 to 1
		// range.
		mSoundPool.play(mSoundPoolMap.get(index), volume, volume, 1, 0, 1f);
	}
}
