/*
 * Shows the game's instructions screen. The title text and the back button use a font loaded from
 * the app's assets. Three instruction texts are read from string resources and parsed as HTML, so
 * their markup shows as styling. The back button finishes the activity, returning to whatever
 * started it.
 */
package com.taltelin.scorenine;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class HelpActivity extends Activity {
	TextView textView1, txtInstructionsEx1, txtInstructionsEx2, txtInstructionsEx3 ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_help);
		textView1= findViewById(R.id.textView1);
		Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/HoboStd.otf");

		textView1.setTypeface(font1);
		
		
		txtInstructionsEx1 = findViewById(R.id.txtInstructionsEx1);		
		txtInstructionsEx1.setText(Html.fromHtml(getString(R.string.instructions_ex1)));
		txtInstructionsEx2 = findViewById(R.id.txtInstructionsEx2);		
		txtInstructionsEx2.setText(Html.fromHtml(getString(R.string.instructions_ex2)));
		txtInstructionsEx3 = findViewById(R.id.txtInstructionsEx3);		
		txtInstructionsEx3.setText(Html.fromHtml(getString(R.string.instructions_ex3)));
		
		
		
		
		Button btnBack = findViewById(R.id.btnBack);		
		btnBack.setTypeface(font1);		
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}

}
