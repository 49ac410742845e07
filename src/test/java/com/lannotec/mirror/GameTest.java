package com.lannotec.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lannotec.mirror.gameobjects.MirrorGameObject;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Each test starts as a first run: external storage is an empty target/sdcard, and the music is
 * registered with the host's media stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	protected Context context = RuntimeEnvironment.getApplication();

	@Before
	public void firstRun() {
		File sdcard = new File("target/sdcard").getAbsoluteFile();
		delete(sdcard);
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
				+ context.getPackageName() + "/" + R.raw.sound_file_1), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private static void delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			delete(files[i]);
		}
		file.delete();
	}

	/** A file that the app keeps in its folder on external storage. */
	protected static File saved(String name) {
		return new File(Environment.getExternalStorageDirectory(), "DevMill/MirrorsMaze/" + name);
	}

	/** The app starts at its menu, which makes its folders and sets up the bitmaps. */
	protected static Mirror start() {
		return Robolectric.buildActivity(Mirror.class).setup().get();
	}

	/** Opens a stage with the extras that StageSelector gives it, after the app has started. */
	protected static ActivityController<Stage> launch(Intent intent) {
		start();
		return Robolectric.buildActivity(Stage.class, intent).setup();
	}

	protected Stage play(Intent intent) {
		return launch(intent).get();
	}

	protected Intent stage(int type, int number, int resId) {
		return new Intent(context, Stage.class).putExtra(StageSelector.STAGE_TYPE, type)
				.putExtra(StageSelector.STAGE_NUMBER, number).putExtra(StageSelector.STAGE_RES_ID, resId);
	}

	protected Stage play(int type, int number, int resId) {
		return play(stage(type, number, resId));
	}

	/** The first piece of the given class on the board. */
	protected static <T extends View> T piece(Stage stage, Class<T> type) {
		ViewGroup board = stage.getAbsoluteLayout();
		for (int i = 0; i < board.getChildCount(); i++) {
			if (board.getChildAt(i).getClass() == type) {
				return type.cast(board.getChildAt(i));
			}
		}
		return null;
	}

	/** A tap, and the stage's handler run after it. */
	protected static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Basic stages 1 to 3, 29 and 30 are won by one right turn of their mirror in standard control. */
	protected static EndStageDialog win(Stage stage) {
		click(stage.findViewById(R.id.RightButton));
		click(piece(stage, MirrorGameObject.class));
		return (EndStageDialog) ShadowDialog.getLatestDialog();
	}
}
