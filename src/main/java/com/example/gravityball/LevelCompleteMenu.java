/*
 * Drives the end-of-level panel on the GamePlay screen. Its views come from the shared GamePlay
 * instance when the object is built. levelCompleteResults turns a percentage into zero to three
 * stars and shows them beside the level's thresholds. It then pays coins only for stars beyond the
 * earlier best and passes stars plus one to LoadingItems.completeLevel. display and
 * hideLevelCompleteMenu toggle the panel, dark backdrop and bottom bar, while onClick either
 * leaves through gp.selfDestruct or rebuilds a level and resumes play. selfDestruct clears every
 * view and GamePlay reference.
 */
package com.example.gravityball;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvabex.clashofthemicrobes.R;

public class LevelCompleteMenu implements View.OnClickListener {

	
	/**
	 * Field initializers run in order and all read from gp, so GamePlay.getGP() must already
	 * return the game and its content view must hold these ids before the constructor body runs.
	 */
	public GamePlay gp = GamePlay.getGP();
	LinearLayout la = gp.layout;
	public RelativeLayout mainLayout = (RelativeLayout) gp.findViewById(R.id.levelCompleteMenu);
	LinearLayout darkBg  = (LinearLayout) gp.findViewById(R.id.transparentBg);
	
	/**
	 * The buttons are looked up inside mainLayout, so they must be children of the
	 * levelCompleteMenu panel.
	 */
	public ImageButton nextLevel = (ImageButton) mainLayout.findViewById(R.id.blcNextLevel);
	public ImageButton menu = (ImageButton) mainLayout.findViewById(R.id.blcMenu);
	public ImageButton restart = (ImageButton) mainLayout.findViewById(R.id.blcRestart);
	/**
	 * These are indices into the array from getRequirements, not star counts; index 0 holds the
	 * gold threshold.
	 */
	private static final int gold = 0;
	private static final int silver = 1;
	private static final int bronze = 2;
	
	
	
	
	public LevelCompleteMenu(){
		
		
		
		nextLevel.setOnClickListener(this);
		menu.setOnClickListener(this);
		restart.setOnClickListener(this);

	}


	/**
	 * Copies the thresholds from the static LevelGenerator fields on each call, so the result
	 * follows whichever level was generated last.
	 */
	public int[] getRequirements(){
		
		int[] requirements = new int[3];
		requirements[gold] = LevelGenerator.gold;
		requirements[silver] = LevelGenerator.silver;
		requirements[bronze] = LevelGenerator.bronze;

		return requirements;
	}
	
	public int calculateStars(int percentage){

		int[] requirements = getRequirements();
		
		int starsNumber;
		
		// Comparisons are strict: with a gold threshold of 90, exactly 90% fails here and falls to
		// the silver check, earning at most two stars.
		if (percentage > requirements[gold]) {
			starsNumber = 3;
		} else if (percentage > requirements[silver]) {
			starsNumber = 2;
		} else if (percentage > requirements[bronze]) {
			starsNumber = 1;
		} else {
			starsNumber = 0;
		}
		return starsNumber;
	}

	/**
	 * Labels list thresholds from bronze to gold, and each gets a coloured icon if the star count
	 * reaches it or a black one otherwise; for 2 stars the first two are coloured and the gold one
	 * is black.
	 */
	private void displayStars(int stars){
		TextView t1 = (TextView) gp.findViewById(R.id.lciReq1);
		TextView t2 = (TextView) gp.findViewById(R.id.lciReq2);
		TextView t3 = (TextView) gp.findViewById(R.id.lciReq3);
		
		int[] requirements = getRequirements();
		
		t1.setText(requirements[bronze]+ "%");
		t2.setText(requirements[silver]+ "%");
		t3.setText(requirements[gold]+ "%");
		
		
		Drawable img ;
		Drawable blackImg;
		
		 
		if (stars > 0){
			img = la.getResources().getDrawable( R.drawable.onestar);
			t1.setCompoundDrawablesWithIntrinsicBounds(img,null,null,null);
		}else{
			blackImg = la.getResources().getDrawable( R.drawable.onestarblack);
			t1.setCompoundDrawablesWithIntrinsicBounds(blackImg,null,null,null);
		}
		if (stars > 1){
			img  = la.getResources().getDrawable( R.drawable.twostars);
			t2.setCompoundDrawablesWithIntrinsicBounds(img,null,null,null);
		}else{
			blackImg = la.getResources().getDrawable( R.drawable.twostarsblack);
			t2.setCompoundDrawablesWithIntrinsicBounds(blackImg,null,null,null);	
		}
		if (stars > 2){
			img = la.getResources().getDrawable( R.drawable.threestars);
			t3.setCompoundDrawablesWithIntrinsicBounds(img,null,null,null);
		}else{
			blackImg = la.getResources().getDrawable( R.drawable.threestarsblack);
			t3.setCompoundDrawablesWithIntrinsicBounds(blackImg,null,null,null);
		}
		
		
		
	}
	
	public void updateBottomInfo(){
		TextView levelNumber = (TextView) gp.findViewById(R.id.biLevel);
		TextView coins = (TextView) gp.findViewById(R.id.biCoins);
		
		// The resource is set first only so its format pattern can be read back and filled with
		// the level number.
		levelNumber.setText(R.string.levelInfo);
		levelNumber.setText(String.format(levelNumber.getText().toString(),GamePlay.levelNumber));
		coins.setText(String.format("x %1$d",LoadingItems.money));

	
	}
	
	private void displayCurrentPercentage(int percentage){
		TextView pLeft = (TextView) gp.findViewById(R.id.lciPercentLeft);
		pLeft.setText(R.string.percentLeft);
		pLeft.setText(String.format(pLeft.getText().toString(), percentage));
		
	}
	
	private void displayReward(int reward){
		TextView rewardText = (TextView) gp.findViewById(R.id.lciReward);
		rewardText.setText("x "+reward);
	
	}
	
	
	
	
	
	
	/**
	 * A stored level value of 0 means never completed; otherwise it is stars plus one, so the
	 * earlier best is the value minus one. Only stars above that best earn coins: stored 2 (one
	 * star) and a three-star run give newStars 2, while a worse run clamps to 0. The reward is
	 * added before the bottom bar is refreshed, so the bar shows the new total.
	 */
	public void levelCompleteResults(int levelNumber, int percentage){

		int stars = calculateStars(percentage); 
		displayStars(stars);
		
		boolean firstTimeCompleted = false;
		if (LoadingItems.levels[levelNumber] == 0){
			firstTimeCompleted = true;
		}
		
		int newStars;
		if (LoadingItems.levels[levelNumber] == 0){
			newStars = stars - LoadingItems.levels[levelNumber];
		}else{
			newStars = stars - (LoadingItems.levels[levelNumber]-1);
		}
		
		if (newStars < 0){
			newStars = 0;
		}
		int reward = LoadingItems.rewardForLevel(levelNumber,newStars,firstTimeCompleted);
		
		displayCurrentPercentage(percentage);
		displayReward(reward);
		
		LoadingItems.addMoney(reward);
		LoadingItems.completeLevel(levelNumber,stars+1);
		
		updateBottomInfo();
		
	}
	
	public void display(){
		
		mainLayout.setVisibility(View.VISIBLE);
		gp.displayBottomInfo();
		darkBg.setVisibility(View.VISIBLE);
		updateBottomInfo();

		// the last level has no next level
		if (GamePlay.levelNumber == LoadingItems.total_levels){

			// Nothing in this class makes the button visible again once it is hidden.
			nextLevel.setVisibility(View.INVISIBLE);
			
		}
	}
	
	public void hideLevelCompleteMenu(){
		mainLayout.setVisibility(View.GONE);
		darkBg.setVisibility(View.INVISIBLE);
		gp.hideBottomInfo();
		
	}
	@Override
	public void onClick(View v) {
		// Restart and next level share a teardown. Each hides the panel, clears units, zeroes the
		// surface tick counter and resets the generator before building a level, and only then
		// shows the pause button and sets the state to running. Next level also refreshes both
		// bottom bars and the tutorial touch for the new level.
		switch (v.getId()){
		case R.id.blcMenu:
			darkBg.setVisibility(View.INVISIBLE);

			gp.selfDestruct();
			break;
		case R.id.blcRestart:
			darkBg.setVisibility(View.INVISIBLE);

			hideLevelCompleteMenu();
			UnitsArray.clearArray();
			gp.ourSurfaceView.tickWas = 0;
			gp.levGen.prepareToRestart();
			gp.levGen.createLevel();
			GamePlay.pause.showPauseButton();
			gp.changeGameStateToRunning();
			break;
		case R.id.blcNextLevel:

			darkBg.setVisibility(View.INVISIBLE);
			hideLevelCompleteMenu();
			UnitsArray.clearArray();
			gp.ourSurfaceView.tickWas = 0;
			gp.levGen.prepareToRestart();
			gp.levGen.createNextLevel();
			GamePlay.pause.showPauseButton();
			GamePlay.pause.updateBottomInfo();
			gp.ourSurfaceView.resetTutorialTouch();
			updateBottomInfo();
			gp.changeGameStateToRunning();
			break;
		}
		
	}

	/**
	 * After this, any method that touches the views or gp throws a NullPointerException.
	 */
	public void selfDestruct(){
		nextLevel = null;
		menu = null;
		restart = null;
		gp = null;

		mainLayout = null;
		la = null;
		darkBg = null;
		
		
	}
	
}
