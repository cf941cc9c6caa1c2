package com.taltelin.scorenine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

/**
 * Links that need the network. The target is 1 for the Facebook page, 2 for the Twitter page and 3
 * for the more-apps screen; with no connection the player is told so and nothing opens.
 */
public class CommonValue {

	public static void checkConnectionStatus(Context context, Activity activity, int target)
	{
		// With no active network the manager returns null, so a missing network and one not yet
		// connected both count as offline.
		NetworkInfo network = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected())
		{
			Toast.makeText(context, "No internet connection", Toast.LENGTH_SHORT).show();
			return;
		}
		// A target other than 1, 2 or 3 opens nothing and shows no message.
		switch (target)
		{
		case 1:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/")));
			break;
		case 2:
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/")));
			break;
		case 3:
			activity.startActivity(new Intent(activity, MoreAppsActivity.class));
			break;
		}
	}
}
