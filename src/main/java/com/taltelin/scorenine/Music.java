package com.taltelin.scorenine;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound and releases its player when the sound ends.
 */
public class Music {

	public static void play(Context context, int resId)
	{
		// Each call gets its own player, released by the listener once its sound ends.
		MediaPlayer player = MediaPlayer.create(context, resId);
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		player.start();
	}
}
