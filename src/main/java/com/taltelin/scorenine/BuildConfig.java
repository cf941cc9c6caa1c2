package com.taltelin.scorenine;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
