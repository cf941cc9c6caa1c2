/*
 * Runs one level of a 3x3 number puzzle. Every cell starts at 9, and onResume picks as many random
 * cells as the current level and applies crossDIC to each, lowering that cell's row and column by
 * one, with 1 wrapping to 9. A tap runs crossIN, the exact inverse, and the level is won when all
 * nine cells read 9 again. Winning shows a dialog that raises the level, saves progress through
 * PrefsActivity and returns to the levels screen. Undo reverses the last tap once, and reset
 * replays the scramble from all 9s.
 */
package com.taltelin.scorenine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

public class PlayActivity extends Activity implements  View.OnTouchListener    {
	/**
	 * Stays true until the first onPause; after that, onResume keeps the board instead of dealing
	 * a new puzzle.
	 */
	private boolean lockProcess = true;
	Context context;
	TextView tv00,tv01,tv02,tv10,tv11,tv12,tv20,tv21,tv22;
	Button btnReset, btnUndo;
	static View nextLevelBtn;
	AlertDialog.Builder dialogWin;
	/**
	 * Values stay within 1..9 through every move, and 9 in every cell is the solved state.
	 */
	int [][]board = {{9,9,9},{9,9,9},{9,9,9}};
	/**
	 * Static, so it outlives any one instance of this activity; the win dialog raises it by one.
	 */
	static int level=1;	
	/**
	 * Row and column of each scramble move. generateRandom and changeArray read the first level
	 * entries, so level must stay at or below 100.
	 */
	int [][]moves = new int[100][2];	
	/**
	 * Cell of the last tap, replayed in reverse by undo.
	 */
	int undoR,undoC;
	Dialog dialogHelp;
		
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_play);
		context = this;
		Log.e("onCreate","onCreate");
		Typeface font1 = Typeface.createFromAsset(getAssets(),"fonts/HoboStd.otf");
		
		dialogHelp = new Dialog(this);		
		dialogHelp.setContentView(R.layout.activity_help);
		dialogHelp.setTitle(R.string.strHelp);	
		
		
		// Copying the window's current attributes first keeps them, so only the width changes to
		// fill the screen.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialogHelp.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;		

		dialogHelp.getWindow().setAttributes(lp);
		
		TextView txtInstructionsEx1 = dialogHelp.findViewById(R.id.txtInstructionsEx1);		
		txtInstructionsEx1.setText(Html.fromHtml(getString(R.string.instructions_ex1)));
		TextView txtInstructionsEx2 = dialogHelp.findViewById(R.id.txtInstructionsEx2);		
		txtInstructionsEx2.setText(Html.fromHtml(getString(R.string.instructions_ex2)));
		TextView txtInstructionsEx3 = dialogHelp.findViewById(R.id.txtInstructionsEx3);		
		txtInstructionsEx3.setText(Html.fromHtml(getString(R.string.instructions_ex3)));
		
		Button btnBack = dialogHelp.findViewById(R.id.btnBack);		
		btnBack.setTypeface(font1);		
		btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialogHelp.dismiss();
			}
		});
				
		dialogWin = new AlertDialog.Builder(this);
	 	  dialogWin.setTitle("Success");
		   dialogWin.setMessage("Level Completed");
		   dialogWin.setIcon(R.drawable.success);	    	
		    // OK and cancel run the same steps. Example: winning level 4 when the saved last level
		    // is 4 raises level to 5, saves 5 and enables nextLevelBtn. Replaying an older level
		    // only raises the static level, and the cap keeps the saved value at 32 or below.
		    dialogWin.setPositiveButton("OK",new DialogInterface.OnClickListener() {
		    	public void onClick(DialogInterface dialog, int which) {	 
		    		level = level+1;
		    		if(PrefsActivity.getLastLevel(PlayActivity.this)<level && level <=32)
		    		{
		    			PrefsActivity.setLastLevel(context,level);
		    			nextLevelBtn.setEnabled(true);
		    		}
		    		context.startActivity(new Intent(PlayActivity.this, LevelsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP));		    		
		    		}  
		    });
		    dialogWin.setOnCancelListener(new DialogInterface.OnCancelListener(){
		    	public void onCancel(DialogInterface dialog) {	 
		    		level = level+1;
		    		Log.e("setOnCancelListener","setOnCancelListener");
		    		if(PrefsActivity.getLastLevel(PlayActivity.this)<level && level <=32)
		    		{
		    			PrefsActivity.setLastLevel(context,level);		    			
		    			nextLevelBtn.setEnabled(true);
		    		}
		    		context.startActivity(new Intent(PlayActivity.this, LevelsActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |  Intent.FLAG_ACTIVITY_SINGLE_TOP));		
		        }}
		      );
		
		tv00 = findViewById(R.id.tv00);
		tv01 = findViewById(R.id.tv01);
		tv02 = findViewById(R.id.tv02);
		tv10 = findViewById(R.id.tv10);
		tv11 = findViewById(R.id.tv11);
		tv12 = findViewById(R.id.tv12);
		tv20 = findViewById(R.id.tv20);
		tv21 = findViewById(R.id.tv21);
		tv22 = findViewById(R.id.tv22);
		
		btnUndo = findViewById(R.id.btnUndo);
		btnReset = findViewById(R.id.btnReset);
	
		tv00.setOnTouchListener(this);
		tv01.setOnTouchListener(this);
		tv02.setOnTouchListener(this);

		tv10.setOnTouchListener(this);
		tv11.setOnTouchListener(this);
		tv12.setOnTouchListener(this);

		tv20.setOnTouchListener(this);
		tv21.setOnTouchListener(this);
		tv22.setOnTouchListener(this);

		tv00.setTypeface(font1);
		tv01.setTypeface(font1);
		tv02.setTypeface(font1);

		tv10.setTypeface(font1);
		tv11.setTypeface(font1);
		tv12.setTypeface(font1);

		tv20.setTypeface(font1);
		tv21.setTypeface(font1);
		tv22.setTypeface(font1);

		btnUndo.setTypeface(font1);
		btnReset.setTypeface(font1);	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(lockProcess)
		{
			generateRandom();		
		    changeArray();
		}
		
		// The help dialog appears only while the preference flag is set, and clearing the flag
		// right away makes it a one-time display.
		if(PrefsActivity.getHelpScreen(this))
		{
			dialogHelp.show();
			PrefsActivity.setHelpScreen(this,false);			
		}
			
	}


	public void undo(View v)
	{
		// crossDIC exactly reverses the crossIN of the recorded cell; disabling the button allows
		// only one step back.
		crossDIC(undoR,undoC);
		btnUndo.setEnabled(false);
	}
	
	public void reset(View v)
	{
		for (int i=0; i<3; i++)
		{
			for(int j=0; j<3; j++)
			{
				board[i][j]=9;
			}
		}
		// With the board back to all 9s, replaying the same stored moves rebuilds this level's
		// starting board rather than a new one.
		changeArray();
		btnReset.setEnabled(false);
		btnUndo.setEnabled(false);
	}
	

	
	void showArray() 
	{
	String s= "";	
	for (int i=0; i<=2; i++)
	{ 
	  for (int j=0; j<=2; j++)	 	 
	    s= s + String.valueOf(board[i][j]);	  
	  Log.i("",s + "\n");	  
	  s="";
	}
  }
	
	   void showMoves() 
		{
		String s= "";	
		for (int i=0; i<level; i++)
		{ 		 	 
		    s= String.valueOf(moves[i][0])+ "-"+ String.valueOf(moves[i][1]) ;		  
		  Log.i("moves",s + "\n");	  
		}
	   }
	   
	   void generateRandom() {
			Random random = new Random();
			
	         // Cells may repeat; two moves on the same cell simply stack two decrements.
	         for (int i=0; i < level; i++) {
		      for(int j=0; j<2; j++) {
		    	  moves[i][j] =   random.nextInt(3);
		             			
		                  
		      }		                    
		     
		       }
	   }
	   
	   void changeArray ()
	   {
		   for (int i=0; i < level; i++) {			      
			        int r = moves[i][0];
			        int c = moves[i][1];
			        crossDIC(r,c);	        			     
			       }
	   }

	/**
	 * Changes five cells once each: the two other cells of row r, the two other cells of column c,
	 * and (r,c) itself after the loop. Example from all 9s: crossDIC(0,0) makes (0,0), (0,1),
	 * (0,2), (1,0) and (2,0) read 8 and leaves the rest at 9. A cell at 1 becomes 9.
	 */
	void crossDIC(int r, int c) 
	{
		for (int i=0 ; i < 3; i++)
		{	
			if(i!=c)
			{
			if(board[r][i]==1)
			board[r][i]=9;
			else
			board[r][i]--;
			}
			
			if(i!=r)
			{
				if(board[i][c]==1)
				board[i][c]=9;
				else
				board[i][c]--;
				
			}
			
								
		}
		
		if(board[r][c]==1)
		board[r][c]=9;
		else
		board[r][c]--;
		showBoard();
	}
	
	/**
	 * Mirrors crossDIC on the same five cells: 9 wraps to 1 and anything lower rises by one, so
	 * crossIN(r,c) after crossDIC(r,c) restores the earlier board. It then enables undo and reset
	 * and checks for a win after every tap.
	 */
	void crossIN(int r, int c) 
	{
		
		for (int i=0 ; i < 3; i++)
		{	
			if(i!=c)
			{
			if(board[r][i]>=9)
			board[r][i]=1;
			else
			board[r][i]++;
			}
			
			if(i!=r)
			{
				if(board[i][c]>=9)
				board[i][c]=1;
				else
				board[i][c]++;
				
			}
		}
		
		
		if(board[r][c]>=9)
		board[r][c]=1;
		else
		board[r][c]++;
		
		
		btnUndo.setEnabled(true);
		btnReset.setEnabled(true);
		
		showBoard();		
		checkWIN();
	}
	
	
	void checkWIN()
	{
		boolean win= true;
		for (int i=0; i < 3; i++) {
		      for(int j=0; j<3; j++) {		    	  
		    	 if(board[i][j]!=9)
		    	 {		    		 
		      win =false;
		    	 }	      
		       
		       }		                    
		     
		       }
		if(win)
	    {
			if(!PrefsActivity.getMusicMute(this))
			{				
				Music.play(this, R.raw.win);	
			}	
			
			
			dialogWin.show();
	   
	    }	
	}
	
	
	void showBoard()
	{
		tv00.setText(String.valueOf(board[0][0]));
		tv01.setText(String.valueOf(board[0][1]));
		tv02.setText(String.valueOf(board[0][2]));
		
		tv10.setText(String.valueOf(board[1][0]));
		tv11.setText(String.valueOf(board[1][1]));
		tv12.setText(String.valueOf(board[1][2]));
		
		tv20.setText(String.valueOf(board[2][0]));
		tv21.setText(String.valueOf(board[2][1]));
		tv22.setText(String.valueOf(board[2][2]));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * The move runs once a gesture, on its first touch; the move and up events that follow it are
	 * ignored.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) 
	{
		if(event.getActionMasked()!=MotionEvent.ACTION_DOWN)
			return false;
		
		if(!PrefsActivity.getMusicMute(this))
		{				
			Music.play(this, R.raw.swipe);	
		}
		
		// Each cell view maps to its fixed row and column; a view whose id matches no case changes
		// nothing.
		switch(v.getId())
		{
		case R.id.tv00:
			crossIN(0,0);
			undoR=0;
			undoC=0;
			break;
		case R.id.tv01:
			crossIN(0,1);
			undoR=0;
			undoC=1;
			break;
		case R.id.tv02:
			crossIN(0,2);
			undoR=0;
			undoC=2;
			break;
		case R.id.tv10:
			crossIN(1,0);
			undoR=1;
			undoC=0;
			break;
		case R.id.tv11:
			crossIN(1,1);
			undoR=1;
			undoC=1;
			break;
		case R.id.tv12:
			crossIN(1,2);
			undoR=1;
			undoC=2;
			break;
		case R.id.tv20:
			crossIN(2,0);
			undoR=2;
			undoC=0;
			break;
		case R.id.tv21:
			crossIN(2,1);
			undoR=2;
			undoC=1;
			break;
		case R.id.tv22:
			crossIN(2,2);
			undoR=2;
			undoC=2;
			break;
		}
		
		
		return false;
	}	


	@Override
	protected void onPause() {
		super.onPause();
		// The help dialog closes whenever the screen pauses. Clearing lockProcess makes the next
		// onResume keep the current board.
		dialogHelp.dismiss();
		lockProcess =false;
		Log.e("onPause","onPause");
		
	}

}
