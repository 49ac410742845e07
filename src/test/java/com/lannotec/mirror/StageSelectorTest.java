/*
 * Checks the stage list on a first run and after a stage is won. open() starts the menu first so
 * the app's folders exist, then keeps the selector's controller so a test can send it to the
 * background and bring it back. Rows are built through each list's adapter, and a row's state is
 * read from the drawable of its status icon. The last two tests write stages_list.xml by hand and
 * read it back through StageXML, to show how saved statuses merge with the defaults.
 */
package com.lannotec.mirror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class StageSelectorTest extends GameTest {

	/**
	 * Kept so that a test can pause, stop and later restart the same selector while a stage is
	 * played.
	 */
	private ActivityController<StageSelector> mController;

	private StageSelector open() {
		start();
		mController = Robolectric.buildActivity(StageSelector.class).setup();
		return mController.get();
	}

	private static View row(StageSelector selector, int list, int position) {
		ListView view = selector.findViewById(list);
		// The adapter is asked for a fresh row (no recycled view), so each check sees the data as
		// it is now.
		return view.getAdapter().getView(position, null, view);
	}

	/** The drawable that each row's status icon shows. */
	private static void assertIcons(StageSelector selector, int list, int... icons) {
		// Only the first icons.length rows are checked; later rows are not compared.
		for (int i = 0; i < icons.length; i++) {
			ImageView icon = row(selector, list, i).findViewById(R.id.ImageView01);
			assertEquals("row " + i, icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	private static void assertStage(Intent stage, int number, int resId, int type) {
		assertEquals(Stage.class.getName(), stage.getComponent().getClassName());
		assertEquals(number, stage.getIntExtra(StageSelector.STAGE_NUMBER, -1));
		assertEquals(resId, stage.getIntExtra(StageSelector.STAGE_RES_ID, -1));
		assertEquals(type, stage.getIntExtra(StageSelector.STAGE_TYPE, -1));
	}

	@Test
	public void bothSetsListTheirStagesAndOnlyAllowedOnesStart() {
		StageSelector selector = open();
		for (int list : new int[] { R.id.list_1, R.id.list_2 }) {
			// Each set has 30 rows. The last one is labelled with the level text and 30, because
			// row 29 is stage number 29 shown counting from 1.
			assertEquals(30, ((ListView) selector.findViewById(list)).getAdapter().getCount());
			TextView last = row(selector, list, 29).findViewById(R.id.text1);
			assertEquals(selector.getString(R.string.level) + "30", last.getText().toString());
			assertIcons(selector, list, R.drawable.allow_icon, R.drawable.allow_icon, R.drawable.allow_icon,
					R.drawable.block_icon);
		}
		ListView basic = selector.findViewById(R.id.list_1);
		// Row 3 is the first blocked stage. Tapping it shows the locked dialog and starts nothing.
		basic.performItemClick(null, 3, 0);
		Dialog locked = ShadowDialog.getLatestDialog();
		assertTrue(locked instanceof StageLockedDialog && locked.isShowing());
		locked.findViewById(R.id.StageLockedOK).performClick();
		assertFalse(locked.isShowing());
		assertNull(shadowOf(selector).getNextStartedActivity());

		// Position 1 starts stage number 1, whose map is stage02, so numbers count from 0 while
		// the map names count from 1.
		basic.performItemClick(null, 1, 0);
		assertStage(shadowOf(selector).getNextStartedActivity(), 1, R.xml.stage02, StageSelector.TYPE_BASIC);
		// The tab is switched first so that the extended list is the one being shown.
		selector.getTabHost().setCurrentTab(1);
		((ListView) selector.findViewById(R.id.list_2)).performItemClick(null, 0, 0);
		assertStage(shadowOf(selector).getNextStartedActivity(), 0, R.xml.e_stage01, StageSelector.TYPE_EXTENDED);
	}

	@Test
	public void aFinishedStageShowsCompleteAndOpensTheNextTwo() {
		StageSelector selector = open();
		((ListView) selector.findViewById(R.id.list_1)).performItemClick(null, 2, 0);
		// The selector goes to the background as the stage opens, so it can later be restarted the
		// way a return to the list does.
		mController.pause().stop();
		Stage stage = play(shadowOf(selector).getNextStartedActivity());
		win(stage).findViewById(R.id.StageListButton).performClick();
		assertTrue(stage.isFinishing());
		assertTrue(saved("stages_list.xml").isFile());

		// On return, row 2 shows complete, rows 3 and 4 become allowed, and row 5 stays blocked.
		mController.restart().resume();
		int[] icons = { R.drawable.allow_icon, R.drawable.allow_icon, R.drawable.complete_icon,
				R.drawable.allow_icon, R.drawable.allow_icon, R.drawable.block_icon };
		assertIcons(selector, R.id.list_1, icons);
		// A new selector reads the same statuses from the saved file, while the extended list is
		// unchanged.
		assertIcons(open(), R.id.list_1, icons);
		assertIcons(selector, R.id.list_2, R.drawable.allow_icon, R.drawable.allow_icon, R.drawable.allow_icon,
				R.drawable.block_icon);
	}

	private static ArrayList<StageAttrs> basicListFrom(String saved) throws IOException {
		start();
		// start() runs first so that the folder holding BASE_LIST_PATH exists before the file is
		// written.
		FileWriter file = new FileWriter(StageXML.BASE_LIST_PATH);
		file.write(saved);
		file.close();
		return new StageXML().getBasicList();
	}

	private static void assertStatuses(ArrayList<StageAttrs> list, int... statuses) {
		assertEquals(StageXML.NUM_OF_BASIC_STAGES, list.size());
		for (int i = 0; i < list.size(); i++) {
			// Statuses past those given are expected to be 0, the blocked default.
			assertEquals("stage " + i, i < statuses.length ? statuses[i] : 0, list.get(i).getStatus());
			// The map ids are expected to be consecutive from stage01, which the expected resource
			// ids here assume.
			assertEquals(R.xml.stage01 + i, list.get(i).getResId());
		}
	}

	@Test
	public void savedStatusesApplyOverTheDefaults() throws IOException {
		// Stage 0 saved as 2 and stage 5 saved as 1 replace their defaults. Stages 1 and 2 keep
		// their default of 1, and the rest stay at 0.
		assertStatuses(basicListFrom("<stages><stage number=\"0\" status=\"2\"/><stage number=\"5\" status=\"1\"/></stages>"),
				2, 1, 1, 0, 0, 1);
	}

	@Test
	public void aListThatCannotBeParsedLeavesTheDefaults() throws IOException {
		// A cut-off file leaves the first-run list: three allowed stages, then blocked ones.
		assertStatuses(basicListFrom("<stages><stage number="), 1, 1, 1);
	}
}
