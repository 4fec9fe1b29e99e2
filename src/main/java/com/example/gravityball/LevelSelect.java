/*
 * Runs the level-selection screen. On creation it builds a table of numbered level buttons, adds a
 * full-screen MyBringBackSurface and an ad banner, and counts itself in
 * LoadingItems.activeActivities. onResume reads LoadingItems.levels to add star icons, pick
 * backgrounds and attach click listeners, so progress made in a game shows when the user returns.
 * A level click starts GamePlay with the level number and stage taken from the tag. The lifecycle
 * methods pause, resume and release the surface and the banner.
 */
package com.example.gravityball;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.ixvabex.clashofthemicrobes.R;

public class LevelSelect extends Activity implements View.OnClickListener {

	private AdView adView;
	int stage;

	private int screenHeight;
	private int screenWidth;
	private MyBringBackSurface myb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.levelselectgrid);
		
		
		// Counts this screen as live; onDestroy calls LoadingItems.deleteActivity before the
		// superclass teardown.
		LoadingItems.activeActivities++;
		init();

		displayLevels(1);

	}

	public void init() {
		stage = 1;

		ImageButton back = (ImageButton) findViewById(R.id.backButton);
		back.setOnClickListener(this);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;

		myb = new MyBringBackSurface(this, screenWidth, screenHeight);

		LinearLayout layout = (LinearLayout) findViewById(R.id.linearForCanvasLS);

		
		layout.addView(myb);
		
		createBanner();
	}

	public void displayLevels(int stage) {

		generateButtonsVisually();

	}

	/**
	 * Stored values are stars plus one, so 2, 3 and 4 mean one, two and three stars; any other
	 * value leaves the button's right drawable as it was.
	 */
	private void addStars(Button b, int levelNumber) {
		if (LoadingItems.levels[levelNumber] == 2) {
			Drawable img = getResources().getDrawable(R.drawable.onestar );
			b.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
		} else if (LoadingItems.levels[levelNumber] == 3) {
			Drawable img = getResources().getDrawable(R.drawable.twostars );
			b.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
		} else if (LoadingItems.levels[levelNumber] == 4) {
			Drawable img = getResources().getDrawable(R.drawable.threestars );
			b.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);

		}
	}

	public void generateLevel(int levelNumber) {
		String buttonID = "bl" + levelNumber;
		int resID = getResources().getIdentifier(buttonID, "id",
				"com.example.gravityball");
		Button levButton = (Button) findViewById(resID);
		levButton.setTag(levelNumber);
		addStars(levButton, levelNumber);
		// The unlock test reads the entry one below the level's own number, so a level opens once
		// the entry before it is non-zero.
		if (LoadingItems.levels[levelNumber - 1] == 0) {
			levButton.setBackgroundResource(R.drawable.buttonsmallertransparent);
		} else {
			levButton.setOnClickListener(this);
		}

	}

	private void generateButtonsVisually() {
		TableLayout tl = (TableLayout) findViewById(R.id.levelSelectTable);

		// Integer division: with 10 levels only 3 rows are built, covering levels 1 to 9.
		int total_rows = LoadingItems.total_levels / 3;

		for (int i = 0; i < total_rows; i++) {
			addRowToTable(tl, i+1);
		}
	}

	// each row holds three level buttons
	private void addRowToTable(TableLayout table_layout, int row_number) {
		TableRow row = (TableRow) View.inflate(this, R.layout.levelbutton, null);

		for (int i = 0; i < row.getChildCount(); i++) {

			// Numbers run left to right from 1; row 2, child 0 gives 1 + 1*3 = 4.
			int level_number = (i+1) + (row_number-1) * 3;

			Button b = (Button) row.getChildAt(i);
			b.setText(Integer.toString(level_number));
			b.setTag(level_number);
		}

		table_layout.addView(row);

	}

	/**
	 * The tag is read through toString, so a button without a tag throws here.
	 */
	private int buttonIntTag(Button button) {

		return Integer.parseInt(button.getTag().toString());

	}

	public void updateLevelsStatus() {
		TableLayout table_layout = (TableLayout) findViewById(R.id.levelSelectTable);

		for (int i = 0; i < table_layout.getChildCount(); i++) {
			TableRow row = (TableRow) table_layout.getChildAt(i);

			for (int j = 0; j < row.getChildCount(); j++) {
				
				Button level_button = (Button) row.getChildAt(j);

				int level_number = buttonIntTag(level_button);
				addStars(level_button, level_number);

				// The unlock rule matches generateLevel: the previous entry must be above zero.
				if (LoadingItems.levels[level_number-1] > 0) {
					level_button.setBackgroundResource(R.drawable.buttonsmaller);
					level_button.setOnClickListener(this);
					
				} else {
					level_button
							.setBackgroundResource(R.drawable.buttonsmallertransparent);
				}
			}

		}

	}

	public void createBanner() {
		//if we already have add we don't need to create a new one
		if (adView == null) {
				AdRequest adRequest = new AdRequest();
				LinearLayout lTop = (LinearLayout) findViewById(R.id.linearTop);
				adView = new AdView(this,AdSize.BANNER,"ca-app-pub-0000000000000000/0000000000");
				lTop.addView(adView);
				adView.loadAd(adRequest);
			}
	}
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.backButton:
			finish();
			break;
		default:
			// Every click other than back is treated as a level button, so its tag must parse as
			// an integer; values outside 1 to 999 start nothing.
			int levelNumber = Integer.parseInt(v.getTag().toString());

			if (levelNumber > 0 && levelNumber < 1000) {
				Intent myIntent = new Intent(this, GamePlay.class);
				myIntent.putExtra("levelNumber", levelNumber);
				myIntent.putExtra("stage", stage);
				startActivity(myIntent);
			}
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();

		// Sound and the surface pause together, but onResume resumes only the surface.
		Sounds.activityPause();
		myb.pause();

	}

	

	@Override
	protected void onStop() {
		super.onStop();

	}
	

	@Override
	protected void onDestroy() {
		// The banner is detached from its parent and destroyed, and both references are cleared;
		// the null checks let this run even if init stopped early.
		if (adView != null){
			LinearLayout lTop = (LinearLayout) findViewById(R.id.linearTop);
			lTop.removeView(adView);
			adView.removeAllViews();
			adView.destroy();
			adView = null;
		}
		if (myb != null){
			myb.destroy();
			myb = null;
			
		}
		
		LoadingItems.deleteActivity();
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onResume also runs right after onCreate, so button states are first set here rather than
		// when the rows are built.
		myb.resume();

		updateLevelsStatus();

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Sounds.focusChanged(hasFocus);
		super.onWindowFocusChanged(hasFocus);
	}

}
