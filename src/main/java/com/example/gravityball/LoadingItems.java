/*
 * Holds process-wide game state in static fields: decoded bitmaps, a Sounds instance, and player
 * progress read from and written back to shared preferences. The first LoadingItems construction
 * decodes the core bitmaps, reads every saved value and sets isLoaded, so later constructions skip
 * that work. The static mutators change a field and commit it to preferences at once, so they rely
 * on mPrefs set by that first construction. A second bitmap set is loaded and released on its own
 * through loadGP and unloadGP, and deleteResources frees everything and clears isLoaded so the
 * next construction loads again.
 */
package com.example.gravityball;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvabex.clashofthemicrobes.R;

public class LoadingItems extends View{
	public static SharedPreferences mPrefs;
	
	/**
	 * Counter decremented by deleteActivity; shared resources are released once it reaches zero or
	 * below.
	 */
	public static short activeActivities=0;
	public static Bitmap bacteriagreensmaller =null;
	public static Bitmap bacteriasnail=null;
	public static Bitmap bacteriared=null;
	public static Bitmap medusa=null;
	public static Bitmap samolet=null;
	public static Bitmap button=null;
	public static Bitmap food=null;
	public static Bitmap bacteria=null;
	public static Bitmap whitespot=null;
	public static Bitmap blueclouda=null;
	public static Bitmap bluecloudb=null;
	public static Bitmap wspotbigger=null;
	public static Bitmap bigbg=null;
	public static Bitmap snails=null;
	public static Bitmap squaretocheck=null;
	
	public static Bitmap microbsgreen=null;
	public static Bitmap bacteriasix=null;
	public static Bitmap bacteriaseven=null;
	public static Bitmap redmicrobs=null;
	public static Bitmap medusi=null;
	public static Bitmap finger=null;
	public static Bitmap tutoriala=null;
	public static Bitmap tutorialb=null;
	public static Bitmap tutorialc=null;
	public static Bitmap tutoriald=null;
	public static Bitmap tutoriale =null;
	
	public static Sounds sounds;
	
	/**
	 * Per-level status indexed 0 to totalLevelNumber-1; completeLevel only ever raises an entry.
	 */
	public static int[] levels;
	/**
	 * Slots 0 to 4 are filled from preferences and raised by the five upgrade methods; slots 5 to
	 * 9 are never read and stay 0f.
	 */
	public static float[] absorbtion;
	public static final int totalLevelNumber=100;
	
	public static boolean isLoaded=false;
	
	public LoadingItems(Context context)
	{
		// The View is bound to the application context, while the caller's context is still used
		// for preferences and Sounds.
		super(context.getApplicationContext());
		// Decoding and preference reads happen once per load cycle; the flag stays true until
		// deleteResources resets it.
		if(!isLoaded)
		{
			bacteriagreensmaller= BitmapFactory.decodeResource(getResources(), R.drawable.bacteriagreensmaller);
			bacteriasnail=BitmapFactory.decodeResource(getResources(), R.drawable.bacteriasnail);
			bacteriared=BitmapFactory.decodeResource(getResources(), R.drawable.bacteriared);
			medusa=BitmapFactory.decodeResource(getResources(), R.drawable.medusa);
			samolet=BitmapFactory.decodeResource(getResources(), R.drawable.samolet);
			button=BitmapFactory.decodeResource(getResources(), R.drawable.button);
			food=BitmapFactory.decodeResource(getResources( ), R.drawable.food);
			bacteria= BitmapFactory.decodeResource(getResources(), R.drawable.bacteria);
			whitespot= BitmapFactory.decodeResource(getResources(), R.drawable.whitespot);
			blueclouda=	BitmapFactory.decodeResource(getResources(), R.drawable.blueclouda);
			bluecloudb=	BitmapFactory.decodeResource(getResources(), R.drawable.bluecloudb);
			wspotbigger=	BitmapFactory.decodeResource(getResources(), R.drawable.wspotbigger);
			bigbg= BitmapFactory.decodeResource(getResources(), R.drawable.bigbg);
			snails= BitmapFactory.decodeResource(getResources(), R.drawable.snails);
			
			
			squaretocheck=	BitmapFactory.decodeResource(getResources(), R.drawable.squaretocheck);
			
			// Mode 0 is Context.MODE_PRIVATE. Each key read here must match the one its setter
			// writes, spelling "shotingDelay" included, or saved values are lost.
			mPrefs = context.getSharedPreferences("label", 0);
			money= mPrefs.getInt("money", 0);
			shootingDelayPercent= mPrefs.getInt("shotingDelay", 100);
			absorbtion= new float [10];
			absorbtion[0]= mPrefs.getFloat("absorbtionmicrobgreen", 1f);
			absorbtion[1]= mPrefs.getFloat("absorbsnail", 1f);
			absorbtion[2]= mPrefs.getFloat("absorbtionredmicrob", 1f);
			absorbtion[3]= mPrefs.getFloat("absorbtionmedusa", 1f);
			absorbtion[4]= mPrefs.getFloat("absorbtionsamolet", 1f);
			
			levels=new int[totalLevelNumber];
			// With nothing saved, level 0 starts at 1 and every other level at 0.
			levels[0]= mPrefs.getInt("level" + 0, 1);
			for(int i=1;i<totalLevelNumber;i++)
				levels[i]= mPrefs.getInt("level" + i, 0);
			muteSound=mPrefs.getBoolean("muteSound", false);
			muteMusic=mPrefs.getBoolean("muteMusic", false);
			// The mute flags are copied into Sounds before the Sounds instance is constructed, so
			// they are already set while it is built.
			Sounds.muteMusic=muteMusic;
			Sounds.muteSound=muteSound;
			sounds=new Sounds(context);
			isLoaded=true;
		}
	}
	
	/**
	 * Decodes a second bitmap set apart from the constructor's set, so it can be freed with
	 * unloadGP while the core bitmaps stay loaded.
	 */
	public static void loadGP(Context c)
	{
		microbsgreen=BitmapFactory.decodeResource(c.getResources(), R.drawable.microbsgreen);
	 bacteriasix=BitmapFactory.decodeResource(c.getResources(), R.drawable.bacteriasix);
				bacteriaseven=BitmapFactory.decodeResource(c.getResources(), R.drawable.bacteriaseven);
				redmicrobs=BitmapFactory.decodeResource(c.getResources(), R.drawable.redmicrobs);
				medusi=BitmapFactory.decodeResource(c.getResources(), R.drawable.medusi);
				finger=BitmapFactory.decodeResource(c.getResources(), R.drawable.finger);
				tutoriala=BitmapFactory.decodeResource(c.getResources(), R.drawable.tutoriala);
				tutorialb=BitmapFactory.decodeResource(c.getResources(), R.drawable.tutorialb);
				tutorialc=BitmapFactory.decodeResource(c.getResources(), R.drawable.tutorialc);
				tutoriald=	BitmapFactory.decodeResource(c.getResources(), R.drawable.tutoriald);
				tutoriale=	BitmapFactory.decodeResource(c.getResources(), R.drawable.tutoriale);
		}
	
	/**
	 * The null checks let this run when loadGP never ran or after an earlier unload.
	 */
	public static void unloadGP()
	{
		if(microbsgreen!=null) {microbsgreen.recycle();microbsgreen=null;}  
		
	
	 if(bacteriasix!=null) {bacteriasix.recycle();bacteriasix=null;};   
				if(bacteriaseven!=null) {bacteriaseven.recycle();bacteriaseven=null;};
				if(redmicrobs!=null) {redmicrobs.recycle();redmicrobs=null;}  
				if(medusi!=null) {medusi.recycle();medusi=null;}  
				if(finger!=null) {finger.recycle();finger=null;}  
				if(tutoriala!=null) {tutoriala.recycle();tutoriala=null;}
				if(tutorialb!=null) {tutorialb.recycle();tutorialb=null;}
				if(tutorialc!=null) {tutorialc.recycle();tutorialc=null;}
				if(tutoriald!=null) {tutoriald.recycle();tutoriald=null;}
				if(tutoriale!=null) {tutoriale.recycle(); tutoriale=null;}
				
	}
	
	/**
	 * Frees what the constructor and loadGP created and clears isLoaded. mPrefs is kept, so the
	 * mute and money setters still work, but the absorption upgrades and completeLevel need the
	 * arrays rebuilt by a new construction first.
	 */
	public static void deleteResources ()
	{
		unloadGP();
		if(bacteriagreensmaller!=null) {bacteriagreensmaller.recycle();bacteriagreensmaller=null;};
		if(bacteriasnail!=null) {bacteriasnail.recycle();bacteriasnail=null;};                                                   
		if(bacteriared!=null) {bacteriared.recycle();bacteriared=null;}; 
		if(medusa!=null) {medusa.recycle();medusa=null;}; 
		if(samolet!=null) {samolet.recycle();samolet=null;}; 
		if(button!=null) {button.recycle();button=null;}; 
		if(food!=null) {food.recycle();food=null;};
		if(bacteria!=null) {bacteria.recycle();bacteria=null;}; 
		if(whitespot!=null) {whitespot.recycle();whitespot=null;}; 
		if(blueclouda!=null) {blueclouda.recycle();blueclouda=null;}; 
		if(bluecloudb!=null) {bluecloudb.recycle();bluecloudb=null;}; 
		if(wspotbigger!=null) {wspotbigger.recycle();wspotbigger=null;}; 
		if(bigbg!=null) {bigbg.recycle();bigbg=null;}; 
		if(snails!=null) {snails.recycle();snails=null;}; 
		if(squaretocheck!=null) {squaretocheck.recycle();squaretocheck=null;}; 
		
		if(sounds!=null) {Sounds.selfDestruct(); sounds=null;}
		if(absorbtion!=null) {absorbtion=null;}
		if(levels!=null) {levels=null;}
		isLoaded=false;
	}
	
	public static boolean muteSound;
	/**
	 * Updates the field and commits synchronously; the static flag in Sounds that the constructor
	 * set is not changed here.
	 */
	public static void setMuteSound(boolean b)
	{
		muteSound=b;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putBoolean("muteSound", b).commit();
	}
	
	public static boolean muteMusic;
	public static void setMuteMusic(boolean b)
	{
		muteMusic=b;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putBoolean("muteMusic", b).commit();
	}
	
	
	public static int money;
	/**
	 * A negative sum subtracts, and the total is clamped at zero: money 3 with sum -5 stores 0.
	 */
	public static void addMoney(int sum)
	{
		money+=sum;
		if(money<0)	money=0;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putInt("money", money).commit();
	}
	public static int shootingDelayPercent;
	/**
	 * Each call subtracts 5 with a floor of 10; from the default 100, eighteen calls reach 10 and
	 * later calls keep it there.
	 */
	public static void upgradeShootingDelay()
	{
		shootingDelayPercent-=5;
		if(shootingDelayPercent<10) shootingDelayPercent=10;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putInt("shotingDelay", shootingDelayPercent).commit();
	}
	
	/**
	 * Adds 0.05 to slot 0 with no upper bound, so five calls from the default 1.0 give about 1.25;
	 * the next four methods do the same for slots 1 to 4 under their own keys.
	 */
	public static void upgradeAbsorbtionBacteriaGreen()
	{
		absorbtion[0]+=0.05f;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putFloat("absorbtionmicrobgreen", absorbtion[0]).commit();
	}
	public static void upgradeAbsorbtionSnail()
	{
		absorbtion[1]+=0.05f;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putFloat("absorbsnail", absorbtion[1]).commit();
	}
	public static void upgradeAbsorbtionRedMicrob()
	{
		absorbtion[2]+=0.05f;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putFloat("absorbtionredmicrob", absorbtion[2]).commit();
	}
	public static void upgradeAbsorbtionMedusa()
	{
		absorbtion[3]+=0.05f;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putFloat("absorbtionmedusa", absorbtion[3]).commit();
	}
	public static void upgradeAbsorbtionSamolet()
	{
		absorbtion[4]+=0.05f;
		SharedPreferences.Editor mEditor = mPrefs.edit();
		mEditor.putFloat("absorbtionsamolet", absorbtion[4]).commit();
	}
	/**
	 * The status is clamped at 0 and stored only when it beats the saved one: a stored 2 survives
	 * a call with 1, a call with 3 replaces it. levelNumber must lie in 0 to 99 or the array
	 * access throws.
	 */
	public static void completeLevel(int levelNumber, int completeStatus)
	{
		if(completeStatus<0) completeStatus=0;
		if(completeStatus>levels[levelNumber]) 
		{
			levels[levelNumber]=completeStatus;
			SharedPreferences.Editor mEditor = mPrefs.edit();
			mEditor.putInt("level"+levelNumber, completeStatus).commit();
			}
		}
	
	
	/**
	 * Integer division: level 25, 2 new stars, first time gives 4 + 2*3 = 10; on a repeat the base
	 * drops by one, giving 9.
	 */
	public static int rewardForLevel(int levelNumber, int newStarsNumber, boolean firstTimeCompleted)
	{
		int forFirstComplete=levelNumber/10+2;
		int forEveryStar=levelNumber/10+1;
		if(!firstTimeCompleted) forFirstComplete--;
		int reward=forFirstComplete+newStarsNumber*forEveryStar;
		return reward;
		}
	public static final int total_levels=45;
	public static final boolean unlockAllLevels=false;
	/**
	 * Frees all shared resources once the counter reaches zero or below.
	 */
	public static void deleteActivity () {
		activeActivities--;
		if(activeActivities<=0) deleteResources();
		}
	public final static boolean loadBanners = true;
	
	public final static boolean testBanners=false;
	}
