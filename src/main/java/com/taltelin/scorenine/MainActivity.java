/*
 * Serves as the start menu. onCreate loads the layout, starts the AppBrain library and styles the
 * four menu buttons and the title with two asset fonts. Each button handler vibrates for 100 ms,
 * then either opens another screen or hands the request to CommonValue.checkConnectionStatus.
 * Pressing back offers an AppBrain interstitial before the menu closes.
 */
package com.taltelin.scorenine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.appbrain.AppBrain;

public class MainActivity extends Activity  {

	Button bNew, bHelp, bOptions, bOther; 
	LevelsActivity levelsForm;
	HelpActivity helpForm;
	private Vibrator vibrate;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);		
    	// AppBrain is initialised at creation, before onBackPressed can ask it for an
    	// interstitial.
    	AppBrain.init(this);
		vibrate =(Vibrator)getSystemService(Context.VIBRATOR_SERVICE);		
		Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/HoboStd.otf");
		Typeface font2 = Typeface.createFromAsset(getAssets(),"fonts/PresentLTStd-Bold.otf");
		
		bNew= findViewById(R.id.btnPlay);
		bHelp= findViewById(R.id.btnHelp);
		bOptions= findViewById(R.id.btnOptions);
		bOther= findViewById(R.id.btnMore);
		
		bNew.setTypeface(font1);
		bHelp.setTypeface(font1);
		bOptions.setTypeface(font1);
		bOther.setTypeface(font1);				
		TextView txtTitle = findViewById(R.id.txtTitle);
		txtTitle.setTypeface(font2);
	}
	
	/**
	 * Takes a View so it fits the signature of an XML onClick handler. With CLEAR_TOP plus
	 * SINGLE_TOP, if the levels screen is already in the task, the screens above it close and that
	 * instance is reused rather than a second copy being stacked.
	 */
	public void newGame(View v)
	{		
		vibrate.vibrate(100);
		levelsForm = new LevelsActivity();
		Intent intent = new Intent(MainActivity.this, LevelsActivity.class);
		startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}

	public void showHelp(View v)
	{
		vibrate.vibrate(100);
		helpForm = new HelpActivity();		
		Intent intent = new Intent(MainActivity.this, HelpActivity.class);
		startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}		
	public void onClickOptions(View v)
	{
		vibrate.vibrate(100);
		Intent intent = new Intent(MainActivity.this, PrefsActivity.class);
		startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP));
	}
	
	/**
	 * The three link buttons differ only in the code they pass: 3 here, 2 for Twitter and 1 for
	 * Facebook. What each code opens is decided inside CommonValue.
	 */
	public void onClickBtnMoreApps(View v) {
		vibrate.vibrate(100);
		CommonValue.checkConnectionStatus(this,this,3);	
	}
	
	public void onClickTwitter(View view)
    {
		vibrate.vibrate(100);
		CommonValue.checkConnectionStatus(this,this,2);		
    }
	
	public void onClickFacebook(View view)
	{		
		vibrate.vibrate(100);		
		CommonValue.checkConnectionStatus(this,this,1);
	}
		
	@Override
	protected void onDestroy() {
		super.onDestroy();
		levelsForm = null;
		helpForm = null;
	}
	
	@Override
	public void onBackPressed() {		
		// The interstitial may or may not appear; finish() runs either way, so back always closes
		// the menu.
		AppBrain.getAds().maybeShowInterstitial(this);		
		finish();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a press counts (repeat count 0), so holding back does not
        // call onBackPressed over and over. On newer platforms the framework calls onBackPressed
        // itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Take care of calling this method on earlier versions of
            // the platform where it doesn't exist.
            onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean res = false;
	    // Only the settings item is handled here, by opening the preferences screen; any other id
	    // returns the superclass result.
	    switch (item.getItemId()) {
	       
	        case R.id.action_settings: 
	        	startActivity(new Intent(this, PrefsActivity.class).setFlags(
	                    Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP));	        
	            res = true;
	            break;    
	        default:
	            res = super.onOptionsItemSelected(item);
	            break;
	        
	    }
	    return res;
	}

}
