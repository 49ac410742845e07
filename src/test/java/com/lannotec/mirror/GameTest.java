package com.lannotec.mirror;

import android.content.Context;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Each test starts as a first run: the files that the app writes into the working directory are
 * removed, and the music is registered with the host's media stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected Context context = RuntimeEnvironment.getApplication();

	@Before
	public void firstRun() {
		for (File file : new File(".").getAbsoluteFile().listFiles()) {
			if (file.getName().startsWith("sdcard")) {
				file.delete();
			}
		}
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ context.getPackageName() + "/" + R.raw.sound_file_1), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}
}
