/*
 * Main menu activity. It loads shared game assets, starts music, wires the start, shop, exit and
 * two mute buttons, and adds a MyBringBackSurface the size of the display to the layout. Pause,
 * resume and destroy are passed on to the surface and Sounds. The activity counter raised in
 * onCreate is paired with LoadingItems.deleteActivity in onDestroy.
 */
package com.example.gravityball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixvabex.clashofthemicrobes.R;

public class HelloWorld extends Activity implements View.OnClickListener {

	/**
	 * Created in init during onCreate; onPause and onResume call it without a null check.
	 */
	private MyBringBackSurface myb;
	public int screenWidth;
	public int screenHeight;

	private ImageButton bMuteMusic;
	private ImageButton bMuteSound;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hello_world);
        // Paired with LoadingItems.deleteActivity in onDestroy.
        LoadingItems.activeActivities++;
        new LoadingItems(getApplicationContext());
        Sounds.StartMusic();
        init();
	}

	public void init() {
		// initializing buttons
		final ImageButton bStart = (ImageButton) findViewById(R.id.bStart);
		final ImageButton bShop = (ImageButton) findViewById(R.id.bShop);
		final ImageButton bExit = (ImageButton) findViewById(R.id.bExit);

		bMuteSound = (ImageButton) findViewById(R.id.bMuteSound);
		bMuteMusic = (ImageButton) findViewById(R.id.bMuteMusic);
		
		bStart.setOnClickListener(this);
		bShop.setOnClickListener(this);
		bExit.setOnClickListener(this);

		bMuteSound.setOnClickListener(this);
		bMuteMusic.setOnClickListener(this);
		updateSoundIcons();
		
		// initializing canvas and setting it as background:
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		// Display size in physical pixels is passed to the surface so it fills the screen.
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenWidth = displaymetrics.widthPixels;
		screenHeight = displaymetrics.heightPixels;
		
		myb = new MyBringBackSurface(this, screenWidth, screenHeight);
		LinearLayout linearForCanvas = (LinearLayout) 
				findViewById(R.id.linearForCanvas);
		linearForCanvas.addView(myb);
	}

	protected void onPause() {
		super.onPause();
		// Sounds is notified before the surface is paused.
		Sounds.activityPause();
		myb.pause();
	}
	/**
	 * Mirrors the static Sounds flags; it runs at init and after each toggle so the icons match
	 * the current state.
	 */
	private void updateSoundIcons() {
		if(Sounds.muteMusic) {
			bMuteMusic.setImageResource(R.drawable.musiciconmute);
		} else {
			bMuteMusic.setImageResource(R.drawable.musicicon);
		}
		if(Sounds.muteSound) {
			bMuteSound.setImageResource(R.drawable.soundiconmute);
		} else {
			bMuteSound.setImageResource(R.drawable.soundicon);
		}
	}
	protected void onResume() {
		super.onResume();
		myb.resume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bStart:
			// executed when we clicking button
			Sounds.shouldContinue = true;
			Intent myIntent = new Intent(this, LevelSelect.class);
			this.startActivity(myIntent);
			break;
		case R.id.bShop:
			Sounds.shouldContinue = true;
			Intent intentReturn = new Intent(this, Shop.class);
			startActivity(intentReturn);
			break;
		case R.id.bExit:
			finish();
			break;
		case R.id.bMuteMusic:
			Sounds.muteMusicTrigger();
			updateSoundIcons();
			break;
		case R.id.bMuteSound:
			Sounds.muteSoundTrigger();
			updateSoundIcons();
			break;
		default:
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		Sounds.focusChanged(hasFocus);
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		// Clearing the field after destroy means the surface is released only once.
		if (myb != null) {
			myb.destroy();
			myb = null;
		}
		LoadingItems.deleteActivity();
		super.onDestroy();
	}
}
