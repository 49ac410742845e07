package com.lannotec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MirrorTest extends GameTest {

	private Mirror start() {
		return Robolectric.buildActivity(Mirror.class).setup().get();
	}

	@Test
	public void startShowsTheMenuPlaysLoopedMusicAndStartOpensTheStageList() {
		Mirror mirror = start();
		int[] buttons = { R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04 };
		int[] labels = { R.string.tutorial, R.string.start_game, R.string.settings, R.string.about };
		for (int i = 0; i < buttons.length; i++) {
			Button button = mirror.findViewById(buttons[i]);
			assertTrue(button.isShown());
			assertEquals(mirror.getString(labels[i]), button.getText().toString());
		}
		MediaPlayer player = mirror.getMediaPlayer();
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		mirror.findViewById(R.id.Button02).performClick();
		assertEquals(StageSelector.class.getName(),
				shadowOf(mirror).getNextStartedActivity().getComponent().getClassName());
	}
}
