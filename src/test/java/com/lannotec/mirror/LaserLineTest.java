/*
 * Checks how a beam crosses boards that each test builds by hand. A real stage is opened only so
 * that pieces have a stage to belong to. mBoard is the list of pieces given to each LaserLine,
 * which the line walks when buildPath runs. A target keeps its hit until setHit(false) is called,
 * so one shot's result can carry into the next.
 */
package com.lannotec.mirror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.lannotec.mirror.gameobjects.DualerGameObject;
import com.lannotec.mirror.gameobjects.GameObject;
import com.lannotec.mirror.gameobjects.LaserLine;
import com.lannotec.mirror.gameobjects.MirrorGameObject;
import com.lannotec.mirror.gameobjects.TargetGameObject;
import com.lannotec.mirror.gameobjects.WallGameObject;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/** The beam rules, on boards laid out here; the pieces need a stage to live on. */
public class LaserLineTest extends GameTest {

	private Stage mStage;
	private ArrayList<GameObject> mBoard;

	@Before
	public void emptyBoard() {
		// mBoard starts empty and holds none of stage 1's own pieces, so each LaserLine is given
		// only the pieces that a test adds.
		mStage = play(StageSelector.TYPE_BASIC, 0, R.xml.stage01);
		mBoard = new ArrayList<GameObject>();
	}

	private TargetGameObject target(int x, int y) {
		TargetGameObject target = new TargetGameObject(mStage, new Point(x, y));
		mBoard.add(target);
		return target;
	}

	private LaserLine fire(int x, int y, int angle) {
		LaserLine line = new LaserLine(mStage, new Point(x, y), angle, mBoard, 0);
		line.buildPath();
		return line;
	}

	@Test
	public void eachMirrorAngleReflectsTheBeamsThatMeetItsFace() {
		// mirror angle, the laser's cell and angle, the cell that the reflected beam reaches
		int[][] cases = { { 1, 0, 5, 0, 4, 0 }, { 3, 0, 5, 0, 4, 9 }, { 3, 4, 0, 6, 9, 5 },
				{ 0, 0, 9, 1, 6, 7 }, { 2, 0, 9, 1, 2, 3 } };
		// Every row puts the mirror at cell (4,5). In the first row, a beam from (0,5) at angle 0
		// runs along row 5, and mirror angle 1 sends it along column 4 to the target at (4,0).
		for (int[] c : cases) {
			// The list is cleared each round because target() adds to it, and a target left from
			// an earlier row could catch the beam.
			mBoard.clear();
			mBoard.add(new MirrorGameObject(mStage, new Point(4, 5), c[0]));
			TargetGameObject target = target(c[4], c[5]);
			fire(c[1], c[2], c[3]);
			assertTrue("mirror " + c[0] + ", beam " + c[3], target.getHit());
		}
	}

	@Test
	public void aMirrorThatCannotReflectAndAWallStopTheBeam() {
		GameObject[] stoppers = { new MirrorGameObject(mStage, new Point(4, 5), 0),
				new MirrorGameObject(mStage, new Point(4, 5), 2), new WallGameObject(mStage, new Point(4, 5)) };
		for (GameObject stopper : stoppers) {
			mBoard.clear();
			mBoard.add(stopper);
			// The target at (6,5) sits on the beam's row, beyond the stopper at (4,5).
			TargetGameObject behind = target(6, 5);
			fire(0, 5, 0);
			assertFalse(behind.getHit());
		}
	}

	@Test
	public void aTargetLightsAndLetsTheBeamPass() {
		TargetGameObject first = target(2, 5);
		TargetGameObject second = target(6, 5);
		fire(0, 5, 0);
		assertTrue(first.getHit());
		assertTrue(second.getHit());
	}

	@Test
	public void aDualerSplitsOnlyABeamThatMeetsItHeadOn() {
		DualerGameObject dualer = new DualerGameObject(mStage, new Point(4, 5), 0, mBoard, 0);
		mBoard.add(dualer);
		TargetGameObject up = target(6, 3);
		TargetGameObject down = target(6, 7);
		TargetGameObject behind = target(6, 5);
		fire(0, 5, 0);
		assertTrue(up.getHit());
		assertTrue(down.getHit());
		assertFalse(behind.getHit());

		// The hits stay set from the first shot, so they are cleared before the turned dualer is
		// tested.
		up.setHit(false);
		down.setHit(false);
		dualer.setAngle(2);
		fire(0, 5, 0);
		assertFalse(up.getHit() || down.getHit() || behind.getHit());
	}

	@Test
	public void leavingTheBoardEndsTheBeam() {
		// Even when fired from column 9 toward larger x, buildPath still yields a non-empty path.
		assertFalse(fire(9, 5, 0).getPath().isEmpty());
	}
}
