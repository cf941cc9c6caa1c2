/*
 * Checks the home screen's buttons by clicking them and reading the intent each click records,
 * because Robolectric records started activities instead of launching them. The screens that
 * matter are then built from those intents and checked on their own. A null intent means the click
 * opened nothing, which the offline test relies on.
 */
package com.taltelin.scorenine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The home screen and what its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/**
	 * A fresh home screen for each test, created, started and resumed by setup.
	 */
	MainActivity home;

	@Before
	public void setUp() {
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	Intent click(int button) {
		home.findViewById(button).performClick();
		return shadowOf(home).getNextStartedActivity();
	}

	static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void homeButtonsVibrateAndOpenTheirScreensAsDoesTheSettingsItem() {
		Vibrator vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
		int[] buttons = {R.id.btnPlay, R.id.btnHelp, R.id.btnOptions};
		Class<?>[] screens = {LevelsActivity.class, HelpActivity.class, PrefsActivity.class};
		// Each button must buzz as it opens its screen; idling a second of looper time lets the
		// buzz end, so the next button starts from rest.
		for (int i = 0; i < 3; i++) {
			assertFalse(shadowOf(vibrator).isVibrating());
			assertOpens(screens[i], click(buttons[i]));
			assertTrue(shadowOf(vibrator).isVibrating());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		RoboMenu menu = new RoboMenu(home);
		home.onCreateOptionsMenu(menu);
		// The settings menu item leads to the same options screen as the options button.
		home.onOptionsItemSelected(menu.findItem(R.id.action_settings));
		assertOpens(PrefsActivity.class, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void helpScreenShowsTheMarkedUpInstructionsAndBackClosesIt() {
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, click(R.id.btnHelp)).setup().get();
		for (int id : new int[] {R.id.txtInstructionsEx1, R.id.txtInstructionsEx2, R.id.txtInstructionsEx3}) {
			Spanned text = (Spanned) ((TextView) help.findViewById(id)).getText();
			// Style spans show that the instruction text kept its bold or italic markup instead of
			// arriving as plain characters.
			assertTrue(text.getSpans(0, text.length(), StyleSpan.class).length > 0);
		}
		help.findViewById(R.id.btnBack).performClick();
		assertTrue(help.isFinishing());
	}

	@Test
	public void optionsScreenSetsWhatTheGameReads() {
		PrefsActivity options = Robolectric.buildActivity(PrefsActivity.class, click(R.id.btnOptions)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(PrefsActivity.getMusicMute(options));
		assertTrue(PrefsActivity.getHelpScreen(options));
		ListView list = options.getListView();
		// The first row is expected to be the mute box and the second the help box; one click each
		// flips them away from their defaults.
		list.performItemClick(list.getChildAt(0), 0, 0);
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(PrefsActivity.getMusicMute(options));
		assertFalse(PrefsActivity.getHelpScreen(options));
	}

	@Test
	public void facebookAndTwitterOpenTheirPagesWhenConnected() {
		Intent facebook = click(R.id.btnFacebook);
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		// Only the action and the host are checked, so any path on those hosts passes.
		assertEquals("www.facebook.com", facebook.getData().getHost());
		assertEquals("twitter.com", click(R.id.btnTwitter).getData().getHost());
	}

	@Test
	public void offlineLinksOpenNothingAndTellThePlayer() {
		// With no active network, checkConnectionStatus returns before starting anything, so all
		// three buttons give null and the player sees a toast.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (int button : new int[] {R.id.btnFacebook, R.id.btnTwitter, R.id.btnMore})
			assertNull(click(button));
		assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsListsThreeAppsWhoseButtonsOpenTheirStorePages() {
		MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class, click(R.id.btnMore)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) more.findViewById(R.id.listMoreApps);
		String[] names = {"Trivial Master Quiz", "MoneyPro - Expense Manager", "Tic Tac Toe Free"};
		String[] packages = {"com.example.trivialmasterquiz", "com.example.moneypro.free", "com.example.tictactoe.free"};
		assertEquals(3, list.getChildCount());
		for (int i = 0; i < 3; i++) {
			assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
			TextView free = (TextView) list.getChildAt(i).findViewById(R.id.btnAppLink);
			assertEquals("Free", free.getText().toString());
			free.performClick();
			// Each row's Free button opens the store page for its package through a market URI.
			assertEquals("market://details?id=" + packages[i], shadowOf(more).getNextStartedActivity().getDataString());
		}
	}

	@Test
	public void backOnTheHomeScreenFinishesTheApp() {
		// Back on this screen finishes the activity instead of moving to another screen.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}
}
