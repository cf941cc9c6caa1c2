/*
 * Drives the levels screen and the board through real touch events under Robolectric, and checks
 * the game's rules from the board's nine numbers. Each test builds a fresh levels screen, taps a
 * level, and builds PlayActivity from the intent that tap recorded. Win tests replay the recorded
 * scramble moves to reach a solved board. A media provider counts each sound that is loaded, so
 * sound can be checked with and without mute.
 */
package com.taltelin.scorenine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The levels screen, the board, undo, reset, the win and the help dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	/**
	 * Row-major order, so cell (r, c) sits at index r * 3 + c; board and tapCell both rely on
	 * this.
	 */
	static final int[] CELLS = {R.id.tv00, R.id.tv01, R.id.tv02, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv20, R.id.tv21, R.id.tv22};
	Context context = RuntimeEnvironment.getApplication();
	int sounds;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
			sounds++;
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		// Help defaults to on and would open its dialog over every board; only the help test turns
		// it back on.
		PrefsActivity.setHelpScreen(context, false);
	}

	/**
	 * Sends a down and an up at the view's centre, in window coordinates, through the activity, so
	 * touch listeners and click handlers run as they would on a device. Idling the main looper
	 * then runs posted work, such as dialogs and started activities, before the caller asserts.
	 */
	static void tap(Activity activity, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	LevelsActivity levels() {
		LevelsActivity levels = Robolectric.buildActivity(LevelsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return levels;
	}

	PlayActivity play(LevelsActivity levels, int level) {
		tap(levels, levels.gridLevels.getChildAt(level - 1));
		// The tap only records the intent it started, so the play screen is built from that intent
		// here.
		PlayActivity play = Robolectric.buildActivity(PlayActivity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return play;
	}

	static int[] board(Activity play) {
		int[] board = new int[9];
		for (int i = 0; i < 9; i++)
			board[i] = Integer.parseInt(((TextView) play.findViewById(CELLS[i])).getText().toString());
		return board;
	}

	static void tapCell(PlayActivity play, int r, int c) {
		tap(play, play.findViewById(CELLS[r * 3 + c]));
	}

	/**
	 * Taps the first level entries of moves in order; the win tests expect this to leave every
	 * cell at 9.
	 */
	static void replayScramble(PlayActivity play) {
		for (int i = 0; i < PlayActivity.level; i++)
			tapCell(play, play.moves[i][0], play.moves[i][1]);
	}

	@Test
	public void openLevelStartsPlayAtItAndLockedLevelIsDisabled() {
		PrefsActivity.setLastLevel(context, 3);
		LevelsActivity levels = levels();
		// Index 3 is level 4, which is above the last level 3, so it is disabled and a tap starts
		// nothing.
		View locked = levels.gridLevels.getChildAt(3);
		assertFalse(locked.isEnabled());
		tap(levels, locked);
		assertNull(shadowOf(levels).getNextStartedActivity());

		play(levels, 3);
		assertEquals(3, PlayActivity.level);
		assertSame(locked, PlayActivity.nextLevelBtn);
	}

	@Test
	public void tapAddsOneToItsRowAndColumnWrappingNineToOne() {
		PlayActivity play = play(levels(), 1);
		// Off the scramble's row and column, so the tap meets both 8s and 9s.
		int r = (play.moves[0][0] + 1) % 3, c = (play.moves[0][1] + 1) % 3;
		int[] before = board(play);
		tapCell(play, r, c);
		int[] after = board(play);
		// For example, a cell in the tapped row or column that held 9 becomes 9 % 9 + 1 = 1, and
		// one that held 8 becomes 9; every other cell keeps its value.
		for (int i = 0; i < 9; i++)
			assertEquals(i / 3 == r || i % 3 == c ? before[i] % 9 + 1 : before[i], after[i]);
		// The rest of a gesture, as the cell's listener gets it when the finger moves before lifting.
		View cell = play.findViewById(CELLS[r * 3 + c]);
		play.onTouch(cell, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0));
		play.onTouch(cell, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertArrayEquals(after, board(play));
	}

	@Test
	public void undoTakesBackTheLastTapAndResetBringsBackTheScramble() {
		PlayActivity play = play(levels(), 1);
		int[] start = board(play);
		tapCell(play, 0, 0);
		int[] afterFirst = board(play);
		tapCell(play, 1, 1);
		tap(play, play.btnUndo);
		assertArrayEquals(afterFirst, board(play));
		// After two taps, a single undo already disables the button, so only the last tap can be
		// taken back.
		assertFalse(play.btnUndo.isEnabled());

		tap(play, play.btnReset);
		assertArrayEquals(start, board(play));
		assertFalse(play.btnReset.isEnabled());
	}

	@Test
	public void solvingShowsTheDialogAndOkSavesAndOpensTheNextLevel() {
		PrefsActivity.setLastLevel(context, 2);
		LevelsActivity levels = levels();
		PlayActivity play = play(levels, 2);
		// Zeroed once the board is open, so only the replay and the win are counted: two taps for
		// level 2 plus one for the win make 3.
		sounds = 0;
		replayScramble(play);
		assertArrayEquals(new int[] {9, 9, 9, 9, 9, 9, 9, 9, 9}, board(play));
		assertEquals("swipes and the win", 3, sounds);
		AlertDialog win = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(win.isShowing());
		assertEquals("Level Completed", shadowOf(win).getMessage().toString());

		win.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, PrefsActivity.getLastLevel(context));
		// Index 2 is level 3, the button handed over as nextLevelBtn when level 2 was opened.
		assertTrue(levels.gridLevels.getChildAt(2).isEnabled());
		assertEquals(LevelsActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnTheLastLevelsWinKeepsProgressAt32() {
		PrefsActivity.setLastLevel(context, 32);
		PlayActivity play = play(levels(), 32);
		replayScramble(play);
		// Cancelling stands in for the back key on the dialog; level 32 has no next button, and
		// progress must stay at 32.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(32, PrefsActivity.getLastLevel(context));
		assertEquals(LevelsActivity.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpDialogShowsOnTheFirstPlayOnlyWhileTheSettingIsOn() {
		PrefsActivity.setHelpScreen(context, true);
		LevelsActivity levels = levels();
		play(levels, 1);
		Dialog help = ShadowDialog.getLatestDialog();
		assertTrue(help.isShowing());
		assertTrue(((TextView) help.findViewById(R.id.txtInstructionsEx3)).getText().length() > 0);
		// Showing the dialog once turns the setting off, so opening level 1 again shows no new
		// dialog and the latest one is still this one.
		assertFalse(PrefsActivity.getHelpScreen(context));
		help.findViewById(R.id.btnBack).performClick();
		assertFalse(help.isShowing());

		play(levels, 1);
		assertSame(help, ShadowDialog.getLatestDialog());
	}

	@Test
	public void mutedSoundPlaysNothing() {
		// There is no setter for mute, so the key is written directly, and commit makes it visible
		// before the play screen reads it.
		PrefsActivity.prefs(context).edit().putBoolean(PrefsActivity.MUSIC_MUTE, true).commit();
		PlayActivity play = play(levels(), 1);
		replayScramble(play);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(0, sounds);
	}
}
