package com.lannotec.mirror;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lannotec.mirror.gameobjects.MirrorGameObject;
import com.lannotec.mirror.res.Bitmaps;

import java.io.File;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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

	/** Opens a stage with the extras that StageSelector gives it, the bitmaps set up as Mirror does. */
	protected Stage play(Intent intent) {
		Bitmaps.setResources(context.getResources());
		return Robolectric.buildActivity(Stage.class, intent).setup().get();
	}

	protected Stage play(int type, int number, int resId) {
		return play(new Intent(context, Stage.class).putExtra(StageSelector.STAGE_TYPE, type)
				.putExtra(StageSelector.STAGE_NUMBER, number).putExtra(StageSelector.STAGE_RES_ID, resId));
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
