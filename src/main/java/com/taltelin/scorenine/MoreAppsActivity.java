/*
 * Lists other apps for the user to install and tries to show a full-screen ad over the list.
 * onCreate starts loading an interstitial and registers the activity as its listener; when an ad
 * arrives, onReceiveAd shows it if it is that interstitial. Three app entries are built, each with
 * a name, store package id, icon and button label. They are handed to MoreAppsAdapter, which draws
 * each row and opens the store page when its button is tapped.
 */
package com.taltelin.scorenine;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class MoreAppsActivity extends Activity implements AdListener {
	private ListView listMoreApps;
	private List<OurAppsInfo> appsInfo = new ArrayList<OurAppsInfo>();
	private MoreAppsAdapter cAdapter;
	private InterstitialAd interstitial;
	private String MY_INTERSTITIAL_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.more_apps_activity);
		
		// Create the interstitial
		        interstitial = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID);

		        // Create ad request
		        AdRequest adRequest = new AdRequest();

		        // Begin loading your interstitial
		        interstitial.loadAd(adRequest);
		        // Set the AdListener
		        interstitial.setAdListener(this);
		        
	
		OurAppsInfo appInfo =new OurAppsInfo(this);
		appInfo.setAppName("Trivial Master Quiz");
		appInfo.setURL("com.example.trivialmasterquiz");		
		appInfo.setAppIconRes(R.drawable.trivialmasterquiz_icon);		
		appInfo.setAppBtnName("Free");
		
		OurAppsInfo appInfo1 =new OurAppsInfo(this);
		appInfo1.setAppName("MoneyPro - Expense Manager");
		appInfo1.setURL("com.example.moneypro.free");		
		appInfo1.setAppIconRes(R.drawable.moneypro_icon);		
		appInfo1.setAppBtnName("Free");
		
		OurAppsInfo appInfo2 =new OurAppsInfo(this);
		appInfo2.setAppName("Tic Tac Toe Free");
		appInfo2.setURL("com.example.tictactoe.free");		
		appInfo2.setAppIconRes(R.drawable.tictactoefree_icon);		
		appInfo2.setAppBtnName("Free");
		
		// This order is the order of the rows on screen, since the adapter serves items by index.
		appsInfo.add(appInfo);
		appsInfo.add(appInfo1);
		appsInfo.add(appInfo2);
		
		listMoreApps = findViewById(R.id.listMoreApps);
		// The divider is a flat gradient with the same grey in all three stops, drawn 8 pixels
		// tall.
		listMoreApps.setDivider(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {0xFFBFBFBF,0xFFBFBFBF,0xFFBFBFBF}));
		listMoreApps.setDividerHeight(8);
		cAdapter = new MoreAppsAdapter(this, appsInfo);
		listMoreApps.setAdapter(cAdapter);
		listMoreApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
								
			}
		});
	}
	
	@Override
	protected void onResume () {
	
		super.onResume();
	}

		/** Called when the full-screen ad is dismissed. */
		@Override
		public void onDismissScreen(Ad ad) {
			
		}

		/** Called when an ad cannot be loaded. */
		@Override
		public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			
		}

		/** Called when an ad click leaves the application. */
		@Override
		public void onLeaveApplication(Ad ad) {
			
		}

		/** Called when an ad opens a new Activity. */
		@Override
		public void onPresentScreen(Ad ad) {
			
		}

		/** Called when an ad is received. */
		@Override
		public void onReceiveAd(Ad ad) {
			
			// The identity check means only this activity's own interstitial is shown, not any
			// other ad reporting to the same listener.
			if (ad == interstitial) {
				
		          interstitial.show();
		        }
		}


}
