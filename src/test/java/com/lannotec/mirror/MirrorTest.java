/*
 * Drives the main menu through start() on a first run, with no saved files. Each menu button is
 * tapped, and the test checks the dialog or activity it opens. The settings test also starts the
 * menu a second time to check that the values kept by OK are read back into the music player and
 * the dialog. open() is the shared step: it taps a button and returns the newest dialog, which
 * must already be showing.
 */
package com.lannotec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MirrorTest extends GameTest {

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
		assertTrue(saved("sound.xml").isFile());
		MediaPlayer player = mirror.getMediaPlayer();
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		// Start game does not open a dialog; it asks for StageSelector as the next activity.
		mirror.findViewById(R.id.Button02).performClick();
		assertEquals(StageSelector.class.getName(),
				shadowOf(mirror).getNextStartedActivity().getComponent().getClassName());
	}

	private Dialog open(Mirror mirror, int button) {
		mirror.findViewById(button).performClick();
		// The dialog a button opens is not returned by the tap, so it is taken as the most recent
		// dialog that was shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void tutorialStepsImagesAndTextsTogetherAndWraps() {
		Dialog tutorial = open(start(), R.id.Button01);
		ViewFlipper images = tutorial.findViewById(R.id.TuttorialViewFlipper);
		ViewFlipper texts = tutorial.findViewById(R.id.TuttorialTextFlipper);
		assertEquals(images.getChildCount(), texts.getChildCount());
		int last = images.getChildCount() - 1;
		// From image 0: Next shows 1, Previous shows 0, Previous again wraps to the last image,
		// and Next from the last wraps back to 0. Both flippers must move in step.
		int[] clicks = { R.id.TuttorialNext, R.id.TuttorialPrevious, R.id.TuttorialPrevious, R.id.TuttorialNext };
		int[] shown = { 1, 0, last, 0 };
		assertEquals(0, images.getDisplayedChild());
		for (int i = 0; i < clicks.length; i++) {
			tutorial.findViewById(clicks[i]).performClick();
			assertEquals(shown[i], images.getDisplayedChild());
			assertEquals(shown[i], texts.getDisplayedChild());
		}
	}

	@Test
	public void settingsDriveTheMusicAndOkKeepsThemForTheNextStart() {
		Mirror mirror = start();
		Dialog settings = open(mirror, R.id.Button03);
		SeekBar music = settings.findViewById(R.id.SeekBar01);
		SeekBar sound = settings.findViewById(R.id.SeekBar02);
		CheckBox musicOn = settings.findViewById(R.id.CheckBox01);
		// On a first run the defaults are music 80, sound 100, and both boxes checked.
		assertEquals(80, music.getProgress());
		assertEquals(100, sound.getProgress());
		assertTrue(musicOn.isChecked());
		assertTrue(((CheckBox) settings.findViewById(R.id.CheckBox02)).isChecked());

		// The music bar sets the player's volume as progress over 100, so 40 gives 0.4.
		music.setProgress(40);
		assertEquals(0.4f, shadowOf(mirror.getMediaPlayer()).getLeftVolume(), 0.001f);
		sound.setProgress(30);
		musicOn.performClick();
		assertFalse(mirror.getMediaPlayer().isPlaying());
		musicOn.performClick();
		assertTrue(mirror.getMediaPlayer().isPlaying());
		// The third tap leaves music off, and that is the state OK is asked to keep.
		musicOn.performClick();
		settings.findViewById(R.id.SettingsOkButton).performClick();
		assertFalse(settings.isShowing());

		// A second start() reads what OK saved, so the music stays silent and the dialog shows 40,
		// 30 and an unchecked box.
		Mirror next = start();
		assertFalse(next.getMediaPlayer().isPlaying());
		settings = open(next, R.id.Button03);
		assertEquals(40, ((SeekBar) settings.findViewById(R.id.SeekBar01)).getProgress());
		assertEquals(30, ((SeekBar) settings.findViewById(R.id.SeekBar02)).getProgress());
		assertFalse(((CheckBox) settings.findViewById(R.id.CheckBox01)).isChecked());
	}

	@Test
	public void aboutLinksOpenTheBrowser() {
		Mirror mirror = start();
		Dialog about = open(mirror, R.id.Button04);
		int[] buttons = { R.id.donate_link_button, R.id.site_link_button };
		int[] links = { R.string.donate_link, R.string.site_link };
		for (int i = 0; i < buttons.length; i++) {
			about.findViewById(buttons[i]).performClick();
			Intent browser = shadowOf(mirror).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(Uri.parse(mirror.getString(links[i])), browser.getData());
			// Both links must parse to https addresses.
			assertEquals("https", browser.getData().getScheme());
		}
	}
}
