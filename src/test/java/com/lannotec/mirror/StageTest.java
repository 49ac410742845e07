/*
 * Plays real stage maps through the Stage activity, using taps, the options menu and the end
 * dialog. Helpers read what the screen shows: a piece's cell, taken from its pixel position; the
 * image a view was made from; and whether every target is lit. The control mode chosen in the menu
 * is saved, so a stage played later in the same test starts in that mode. Winning opens an end
 * dialog, whose buttons either reload the same activity with the next map or leave it disabled
 * after the last stage.
 */
package com.lannotec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.PowerManager;
import android.view.Menu;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotec.mirror.gameobjects.DualerGameObject;
import com.lannotec.mirror.gameobjects.GameObject;
import com.lannotec.mirror.gameobjects.LaserGameObject;
import com.lannotec.mirror.gameobjects.MirrorGameObject;
import com.lannotec.mirror.gameobjects.TargetGameObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

public class StageTest extends GameTest {

	private static int image(ImageView view) {
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	private static void assertAt(GameObject piece, int x, int y) {
		AbsoluteLayout.LayoutParams at = (AbsoluteLayout.LayoutParams) piece.getLayoutParams();
		// Each cell is 32 pixels square, so cell (5,1) is expected at x 160 and y 32.
		assertEquals(x * 32, at.x);
		assertEquals(y * 32, at.y);
	}

	private static boolean allLit(Stage stage) {
		// This starts true, so a stage with no targets would count as all lit.
		boolean lit = true;
		for (TargetGameObject target : stage.getTargetsList()) {
			lit &= target.getHit();
		}
		return lit;
	}

	private static void choose(Stage stage, int item) {
		// Menu item 0 selects standard (hand) control and item 1 selects buttons control, as the
		// indicator checks below show.
		stage.openOptionsMenu();
		Menu menu = shadowOf(stage).getOptionsMenu();
		menu.performIdentifierAction(menu.getItem(item).getItemId(), 0);
	}

	private static int indicator(Stage stage) {
		ImageView view = stage.findViewById(R.id.ControllIndicator);
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static String level(Stage stage) {
		return ((TextView) stage.findViewById(R.id.StageNum)).getText().toString();
	}

	@Test
	public void aStandardTurnLightsEveryTargetAndShowsTheTime() {
		Stage stage = play(StageSelector.TYPE_BASIC, 0, R.xml.stage01);
		assertEquals("Lvl: 1", level(stage));
		// Basic stages draw an opaque red beam, while extended ones use 0xFF3BB4FF.
		assertEquals(0xFFFF0000, stage.LASER_COLOR);
		LaserGameObject laser = piece(stage, LaserGameObject.class);
		MirrorGameObject mirror = piece(stage, MirrorGameObject.class);
		assertAt(laser, 1, 1);
		assertAt(mirror, 5, 1);
		assertAt(piece(stage, TargetGameObject.class), 5, 6);
		assertEquals(R.drawable.laser0, image(laser));
		assertFalse(allLit(stage));

		ImageView left = stage.findViewById(R.id.LeftButton);
		ImageView right = stage.findViewById(R.id.RightButton);
		// In standard control the arrows choose the turn direction. Right starts out chosen, and
		// picking it disables it and enables the other arrow.
		assertFalse(left.isEnabled());
		click(right);
		assertFalse(right.isEnabled());
		assertTrue(left.isEnabled());
		click(mirror);
		// One right turn takes the mirror from angle 0 to 3, as the buttons test also shows. The
		// marker moves to the tapped mirror.
		assertEquals(3, mirror.getAngle());
		assertEquals(mirror.getPosition(), stage.getLaserView().mMarkerPosition);
		assertTrue(allLit(stage));
		EndStageDialog end = (EndStageDialog) ShadowDialog.getLatestDialog();
		assertTrue(end.isShowing());
		String time = ((TextView) end.findViewById(R.id.TextView02)).getText().toString();
		// The time shown is the level's elapsed time. A test run ends within ten seconds, so it
		// reads 0:0 followed by one digit.
		assertTrue(time, time.matches(stage.getString(R.string.your_time) + " 0:0\\d"));
		TargetGameObject target = piece(stage, TargetGameObject.class);
		// A target's lit image is expected only after a draw, so it is drawn once here before the
		// check.
		target.draw(new Canvas());
		assertEquals(R.drawable.target1, image(target));
	}

	@Test
	public void inButtonsControlATapFocusesAPieceAndTheArrowsTurnIt() {
		Stage stage = play(StageSelector.TYPE_BASIC, 0, R.xml.stage01);
		// In buttons control a tap only focuses a piece; the angles stay at 0 until an arrow is
		// pressed.
		choose(stage, 1);
		LaserGameObject laser = piece(stage, LaserGameObject.class);
		MirrorGameObject mirror = piece(stage, MirrorGameObject.class);
		click(laser);
		click(mirror);
		assertEquals(0, laser.getAngle());
		assertEquals(0, mirror.getAngle());
		assertEquals(mirror.getPosition(), stage.getLaserView().mMarkerPosition);
		// The arrow turns only the last piece tapped, the mirror, and leaves the laser as it was.
		click(stage.findViewById(R.id.RightButton));
		assertEquals(3, mirror.getAngle());
		assertEquals(0, laser.getAngle());
		assertTrue(allLit(stage));
	}

	@Test
	public void theMenusControlModeIsShownAndKeptForTheNextStage() {
		Stage stage = play(StageSelector.TYPE_BASIC, 0, R.xml.stage01);
		assertEquals(R.drawable.control_hand, indicator(stage));
		// Switching to buttons enables both arrows and saves controll.xml, which later stages read
		// when they start.
		choose(stage, 1);
		assertEquals(R.drawable.control_button, indicator(stage));
		assertTrue(stage.findViewById(R.id.LeftButton).isEnabled());
		assertTrue(saved("controll.xml").isFile());

		Stage next = play(StageSelector.TYPE_BASIC, 1, R.xml.stage02);
		assertEquals(Controll.ControllMode.buttons, next.getControlMode());
		assertEquals(R.drawable.control_button, indicator(next));
		choose(next, 0);
		assertEquals(R.drawable.control_hand, indicator(next));
		// Going back to standard is saved too, so a third stage starts in standard.
		assertEquals(Controll.ControllMode.standart, play(StageSelector.TYPE_BASIC, 1, R.xml.stage02).getControlMode());
	}

	@Test
	public void theScreenIsKeptOnOnlyWhileTheStageIsShown() {
		ActivityController<Stage> stage = launch(stage(StageSelector.TYPE_BASIC, 0, R.xml.stage01));
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// The wake lock follows the activity: released on pause and taken again on resume.
		stage.pause();
		assertFalse(lock.isHeld());
		stage.resume();
		assertTrue(lock.isHeld());
	}

	@Test
	public void nextStageLoadsTheNextMap() {
		Stage stage = play(StageSelector.TYPE_BASIC, 0, R.xml.stage01);
		EndStageDialog end = win(stage);
		// Next stage reuses this activity. It dismisses the dialog and loads stage02, so the level
		// text, pieces and hits all change.
		end.findViewById(R.id.NextStageButton).performClick();
		assertFalse(end.isShowing());
		assertEquals("Lvl: 2", level(stage));
		assertAt(piece(stage, MirrorGameObject.class), 6, 2);
		assertFalse(allLit(stage));
		// The options menu still switches modes after the map has been reloaded.
		choose(stage, 1);
		assertEquals(R.drawable.control_button, indicator(stage));
	}

	@Test
	public void theLastStageOffersNoNextStage() {
		// Number 28 is shown as level 29. Stages 29 and 30 are both won by one right turn, which
		// lets win() be used twice.
		Stage stage = play(StageSelector.TYPE_BASIC, 28, R.xml.stage29);
		EndStageDialog end = win(stage);
		assertTrue(end.findViewById(R.id.NextStageButton).isEnabled());
		end.findViewById(R.id.NextStageButton).performClick();
		assertEquals("Lvl: 30", level(stage));
		// After the last stage, the end dialog's Next stage button is disabled.
		assertFalse(win(stage).findViewById(R.id.NextStageButton).isEnabled());
	}

	@Test
	public void aDualerMetHeadOnSplitsTheBeam() {
		Stage stage = play(StageSelector.TYPE_EXTENDED, 0, R.xml.e_stage01);
		assertEquals(0xFF3BB4FF, stage.LASER_COLOR);
		// One tap turns the mirror in the default direction, but a target stays dark until the
		// dualer is also turned.
		click(piece(stage, MirrorGameObject.class));
		assertFalse(allLit(stage));
		DualerGameObject dualer = piece(stage, DualerGameObject.class);
		// The tap brings the dualer to angle 0, facing the beam head on, and the split beam lights
		// both of the stage's targets.
		click(dualer);
		assertEquals(0, dualer.getAngle());
		assertEquals(R.drawable.dualer0, image(dualer));
		assertEquals(2, stage.getTargetsList().size());
		assertTrue(allLit(stage));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
