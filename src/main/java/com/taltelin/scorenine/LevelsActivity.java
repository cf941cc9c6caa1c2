package com.taltelin.scorenine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

/**
 * Level choice. One button a level, open when its number is at most the last level reached. A tap
 * hands the level and the next level's button to PlayActivity, whose win dialog enables that
 * button.
 */
public class LevelsActivity extends Activity implements View.OnClickListener {
	GridLayout gridLevels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_levels);
		gridLevels = findViewById(R.id.gridLevels);
		Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/HoboStd.otf");
		int lastLevel = PrefsActivity.getLastLevel(this);
		// Thirty-two levels, added in order, so a button's child index is its level minus one;
		// onClick relies on that.
		for (int i=1; i<=32; i++)
		{
			Button btnLevel = new Button(this);
			btnLevel.setText(String.valueOf(i));
			btnLevel.setTypeface(font1);
			btnLevel.setEms(4);
			btnLevel.setMinimumWidth(0);
			// Levels above the last reached take no tap; with the stored default of 1 only level 1
			// is open.
			btnLevel.setEnabled(i <= lastLevel);
			btnLevel.setOnClickListener(this);
			gridLevels.addView(btnLevel);
		}
	}

	public void onClick(View v)
	{
		int i = gridLevels.indexOfChild(v);
		// Index 0 is level 1.
		PlayActivity.level = i+1;
		// Null after the last level, whose win never enables a next button.
		PlayActivity.nextLevelBtn = gridLevels.getChildAt(i+1);
		startActivity(new Intent(this, PlayActivity.class));
	}
}
