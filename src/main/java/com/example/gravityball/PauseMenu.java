/*
 * Wires the pause, resume, restart and main-menu buttons to GamePlay state changes. Pause shows
 * the dark overlay, menu and bottom info and hides the pause button; resume reverses this. Restart
 * also clears units, resets the spawn cooldown, rebuilds the level and tutorial touch, and
 * resumes. Views are looked up once in the constructor, and selfDestruct nulls them, so nothing
 * may be called after it.
 */
package com.example.gravityball;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvabex.clashofthemicrobes.R;

public class PauseMenu implements View.OnClickListener{
	
	//!variables
	
	//views
	public RelativeLayout menu;
	
	public ImageButton pauseButton;
	public ImageButton resumeButton;
	public ImageButton restartButton;
	public ImageButton mainMenuButton;	
	
	LinearLayout la;
	LinearLayout darkBg;
	
	public GamePlay gp = GamePlay.getGP();
	
	//!initialization
	public PauseMenu(LinearLayout background,LinearLayout l){
		la=l;		
				
		//pause menu objects
		menu = (RelativeLayout)background.findViewById(R.id.pauseMenu);
		// Looked up on the GamePlay activity, not on the background layout passed in.
		darkBg = (LinearLayout)gp.findViewById(R.id.transparentBg);
		
		pauseButton = (ImageButton)background.findViewById(R.id.bPause);
		resumeButton = (ImageButton)background.findViewById(R.id.bResume);
		restartButton = (ImageButton)background.findViewById(R.id.bRestart);
		mainMenuButton = (ImageButton)background.findViewById(R.id.bMainMenu);
					
		//menu buttons
		pauseButton.setOnClickListener(this);	
		resumeButton.setOnClickListener(this);
		restartButton.setOnClickListener(this);
		mainMenuButton.setOnClickListener(this);
		
		updateBottomInfo();
	}
	
	//!function
	
	public void updateBottomInfo()
	{
		// The level text is the levelInfo format string filled with the level number; coins show
		// as "x N".
		TextView levelNumber = (TextView) gp.findViewById(R.id.biLevel);		
		TextView coins = (TextView) gp.findViewById(R.id.biCoins);
				
		levelNumber.setText(R.string.levelInfo);		
		levelNumber.setText(String.format(levelNumber.getText().toString(),GamePlay.levelNumber));		
		coins.setText(String.format("x %1$d",LoadingItems.money));			
	}
	
	
	public void hideMenu(){
		menu.setVisibility(View.INVISIBLE);		
		gp.hideBottomInfo();				
		darkBg.setVisibility(View.INVISIBLE);
	}
	
	public void showMenu(){
		menu.setVisibility(View.VISIBLE);		
		gp.displayBottomInfo();	
		darkBg.setVisibility(View.VISIBLE);
	}
	
	public void hidePauseButton(){
		pauseButton.setVisibility(View.GONE);
	}
	
	public void showPauseButton(){
		pauseButton.setVisibility(View.VISIBLE);
	}
	
	public void pause(){
		darkBg.setVisibility(View.VISIBLE);
		gp.changeGameStateToPaused();
		
		pauseButton.setVisibility(View.GONE);
		menu.setVisibility(View.VISIBLE);
		
		gp.displayBottomInfo();				
	}

	@Override
	public void onClick(View v) {		
		// Made visible on every click before the button is dispatched.
		la.setVisibility(View.VISIBLE);
		switch(v.getId()) {		
			case R.id.bPause:
				pause();
				break;
			case R.id.bResume:	
				darkBg.setVisibility(View.INVISIBLE);
				gp.changeGameStateToRunning();
						
				pauseButton.setVisibility(View.VISIBLE);
				menu.setVisibility(View.INVISIBLE);
				
				gp.hideBottomInfo();								
				break;	
			case R.id.bRestart:
				darkBg.setVisibility(View.INVISIBLE);
				
				pauseButton.setVisibility(View.VISIBLE);
				menu.setVisibility(View.INVISIBLE);
				
				gp.hideBottomInfo();
				
				UnitsArray.clearArray();
				
				// Resetting to 0 lets the first shot of the restarted level fire without waiting
				// for the delay.
				gp.ourSurfaceView.tickWas=0;
				
				gp.levGen.prepareToRestart();
				gp.levGen.createLevel();
				gp.ourSurfaceView.resetTutorialTouch();
				
				gp.changeGameStateToRunning();
				break;
			case R.id.bMainMenu:		
				 darkBg.setVisibility(View.INVISIBLE);
								
				 gp.selfDestruct();
				 
				 break;
		}		
	}

	public void selfDestruct() {
		pauseButton=null;
		resumeButton=null;
		restartButton=null;
		mainMenuButton=null;
		menu=null;
		gp=null;
		la=null;
		darkBg=null;
	}

}
