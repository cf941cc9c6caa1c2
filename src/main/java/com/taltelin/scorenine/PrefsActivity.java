/*
 * Keeps the options and progress in the app's default shared preferences behind static accessors,
 * so other screens read and write them without this screen being open. The screen itself only
 * inflates its check boxes from the prefs resource, and the getters supply a default for any key
 * never written.
 */
package com.taltelin.scorenine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

/**
 * Options screen. Its check boxes and the last level reached live in the app's default shared
 * preferences, which the game reads through the static getters.
 */
public class PrefsActivity extends PreferenceActivity {
	static final String MUSIC_MUTE = "musicMute", HELP_SCREEN = "helpScreen", LAST_LEVEL = "lastLevel";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}

	static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	public static boolean getMusicMute(Context context) {
		return prefs(context).getBoolean(MUSIC_MUTE, false);
	}

	public static boolean getHelpScreen(Context context) {
		// Defaults to true, so help is shown until something turns it off.
		return prefs(context).getBoolean(HELP_SCREEN, true);
	}

	public static void setHelpScreen(Context context, boolean show) {
		prefs(context).edit().putBoolean(HELP_SCREEN, show).commit();
	}

	public static int getLastLevel(Context context) {
		// Defaults to 1, so a fresh install opens only the first level.
		return prefs(context).getInt(LAST_LEVEL, 1);
	}

	public static void setLastLevel(Context context, int level) {
		prefs(context).edit().putInt(LAST_LEVEL, level).commit();
	}
}
