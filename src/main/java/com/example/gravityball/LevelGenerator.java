/*
 * Builds each level of the game. The constructor creates floating background spots for a stage.
 * createLevel then, for the current level number, clears the unit list, makes a fresh LevelLogic,
 * enables touch fields, sets medal thresholds, places units and unit-switch buttons, picks a
 * background colour and restarts sounds. Nearly every field is static but assigned through this,
 * so all instances read and overwrite the same arrays, flags, thresholds and timers, and the
 * static getters expose them. selfDestruct tears all of that down, while prepareToRestart clears
 * only the LevelLogic and the touch flags.
 */
package com.example.gravityball;

import android.content.Context;

public class LevelGenerator {

	
	/**
	 * Static, so one LevelLogic is shared by all instances. createLevel replaces it each level
	 * before createUnits runs, because every level case sets finishKillCondition on it and most
	 * hand units to it.
	 */
	static LevelLogic levelLogic;
	/**
	 * Three static pools of FloatingSpot, filled only for stage 1 with 6, 4 and 2 spots, whose
	 * last constructor argument is 0, 1 and 2 respectively. Because they are static, a new
	 * generator's constructor first destroys whatever spots an earlier one left here.
	 */
	public static FloatingSpot spotsArray[];
	public static FloatingSpot blueSpotArray[];
	public static FloatingSpot blueSpotArray2[];
	/**
	 * Static and written by the constructor. createBackground and createTouchableFields switch on
	 * it, and only value 1 has a case, so any other stage gets no spots and no touch field.
	 */
	static int stageNumber;
	/**
	 * Touch-field flags. The constructor, selfDestruct and prepareToRestart set all three false,
	 * and createTouchableFields sets only the lower one, for stage 1; in this class the left and
	 * right flags are only ever set false.
	 */
	static boolean enableLowerField = false;
	static boolean enableLeftField = false;
	static boolean enableRightField = false;
	/**
	 * Reset to 0 at the start of createUnits, set per level, then scaled by
	 * LoadingItems.shootingDelayPercent.
	 */
	public static int ticksDelay = 0;
	/**
	 * Static and not reset by createUnits. Each level case overwrites it before it is handed to
	 * MySurface, so a level number with no case keeps the previous level's value, or 1000 if
	 * nothing has set it. Values written as 60*60 are plain products, 3600 here.
	 */
	public static int ticksTillGameOver = 1000;
	
	/**
	 * Rebuilt per level by createUnits, which first sets it to null and then lets the level case
	 * size and fill it. It is laid out along the top edge and handed to MySurface, and it stays
	 * null for a level with no case, which skips the layout loop.
	 */
	public static ButtonToSwitchUnit []availableUnits;
	
	/**
	 * Kept so createBackground can pass it to each FloatingSpot.
	 */
	Context c; 
	
	/**
	 * create a new level generator for the given stage
	 */
	public LevelGenerator(Context context,int stageNumber) {
		// stageNumber is stored first because createBackground and createTouchableFields switch on
		// it. The fields are static, so these assignments also change what every other instance
		// and the static getters see.
		this.stageNumber = stageNumber;
		// All three flags are reset before createLevel, so only createTouchableFields decides
		// which field is on for this stage.
		this.enableLowerField = false;
		this.enableLeftField = false;
		this.enableRightField = false;
		// Runs before new spots are made. The arrays are static and may still hold spots from an
		// earlier generator, and destroying them here stops them from lingering once
		// createBackground replaces the arrays; when the arrays are null it does nothing.
		this.clearBackground();
		this.c = context;
		// Spots are built once per generator. createNextLevel does not call this, so the
		// background persists across levels of the same stage.
		this.createBackground(this.c);
		this.createLevel();
	}
	
	/**
	 * create new Level Logic, background, units and touchable fields for new level
	 */
	public void createLevel(){
		// The unit list is cleared first, so the units createUnits adds are the only ones in the
		// new level; anything added before this call would be wiped.
		UnitsArray.clearArray();
		// Game time is reset on GamePlay together with the unit list, before any unit of the new
		// level exists.
		GamePlay.getGP().resetGameTime();
		
		// This must exist before createUnits, which sets finishKillCondition on it and passes
		// units to makeUnitAfterKills. The generator passes itself to the new LevelLogic.
		levelLogic = new LevelLogic(this);
		this.createTouchableFields();
		// Thresholds, units and colours all key off levelNumber, so the level number must already
		// be updated before createLevel runs; createNextLevel increments it first.
		this.setRewardRequirements();
		this.createUnits();
		this.setBgColors();
		Sounds.restart();
	}
	
	/**
	 * Static, so the last setBgColors call from any instance sets the colour seen through the
	 * class.
	 */
	public static int cR,cG,cB;// background color
	
	/**
	 * set the background color for level
	 * 
	 */
	public void setBgColors(){
		
		// Each later test overrides the earlier ones, so the highest threshold passed wins, and
		// the tests are strict. Level 10 keeps the base 0,22,50 and level 11 gets 2,0,37. Levels
		// 16 to 20 get 11,30,42, levels 21 to 25 return to the base, and levels 26 to 30 get
		// 0,0,21. Levels 31 to 35 get 15,10,20, levels 36 to 40 get 25,6,72, and level 41 upward
		// returns to the base again.
		cR = 0; cG = 22; cB = 50;
		if(this.levelNumber() > 10){
			cR = 2; cG = 0; cB = 37;
		}
	
		if(this.levelNumber() > 15){
			cR = 11; cG = 30; cB = 42;
		}
		if(this.levelNumber() > 20){
			cR = 0; cG = 22; cB = 50;
		}
	
		if(this.levelNumber() > 25){
			cR = 0; cG = 0; cB = 21;
		}
		if(this.levelNumber() > 30){
			cR = 15; cG = 10; cB = 20;
		}	
		if(this.levelNumber() > 35){
			cR = 25; cG = 6; cB = 72;
		}
		
		
		if(this.levelNumber() > 40){
			cR = 0; cG = 22; cB = 50;
		}
		
	}
	
	/**
	 * get current level number
	 * @return
	 */
	public  int levelNumber(){		
		// Delegates to the GamePlay singleton, so the level number is not stored in this class;
		// createNextLevel changes it there before rebuilding.
		return GamePlay.getGP().getLevelNumber();
	}
	
	/**
	 * create next level
	 */
	public void createNextLevel(){
		// The increment comes first because createLevel and everything it calls read the level
		// number through GamePlay; the stage and background spots stay as they are.
		GamePlay.getGP().incrementLevelNumber();
		this.createLevel();
	}
	
	/**
	 * Can be called repeatedly: after the first call levelLogic is null and the check skips the
	 * rest. selfDestruct runs on the old LevelLogic before the reference is dropped.
	 */
	public void clearLevelLogic(){
		if(this.levelLogic != null){
			levelLogic.selfDestruct();
			this.levelLogic = null;
		}
	}
	/**
	 * clear background - floating spots from prevoius level
	 */
	public void clearBackground(){
		// Each spot is destroyed and its slot nulled, but the array objects stay, so their lengths
		// are kept and a second call finds only nulls. Each array is checked separately because
		// all three are null until createBackground has run for stage 1.
		if(this.spotsArray != null)
			for(int i=0;i<spotsArray.length;i++){
				if(spotsArray[i] != null)
					spotsArray[i].selfDestruct();
				spotsArray[i] = null;
			}
		if(this.blueSpotArray != null)
			for(int i=0;i<blueSpotArray.length;i++){
				if(blueSpotArray[i] != null)
				blueSpotArray[i].selfDestruct();
				blueSpotArray[i] = null;
			}
		if(this.blueSpotArray2 != null)
			for(int i=0;i<blueSpotArray2.length;i++){
				if(blueSpotArray2[i] != null)
					blueSpotArray2[i].selfDestruct();
				blueSpotArray2[i] = null;
			}
	}
	
	/**
	 * create background for stage, number of fs depends on Stage number
	 * @param context
	 */
	public void createBackground(Context context){
		// Only stage 1 has a case. For any other stage the three arrays stay as they were, which
		// after the constructor's clearBackground means null or arrays of null slots. Every spot
		// is sized from the GamePlay screen width and height.
		switch(this.stageNumber){
		case 1:
			this.spotsArray = new FloatingSpot[6];
			for(int i=0;i<this.spotsArray.length;i++){
				spotsArray[i] = new FloatingSpot(context,GamePlay.getScreenWidth(),GamePlay.getScreenHeight(),0);
			}
			this.blueSpotArray = new FloatingSpot[4];
			for(int i=0;i<this.blueSpotArray.length;i++){
				blueSpotArray[i] = new FloatingSpot(context,GamePlay.getScreenWidth(),GamePlay.getScreenHeight(),1);
			}
			
			this.blueSpotArray2 = new FloatingSpot[2];
			for(int i=0;i<this.blueSpotArray2.length;i++){
				blueSpotArray2[i] = new FloatingSpot(context,GamePlay.getScreenWidth(),GamePlay.getScreenHeight(),2);
			}
			
			break;
		
		}
	}
	
	/**
	 * enable fields which can be touched to add bacterium
	 */
	
	public void createTouchableFields(){
		// Only stage 1 enables a field, the lower one; for any other stage all three flags stay
		// false, as the constructor left them.
		switch(this.stageNumber){
		case 1:
			this.enableLowerField = true;
			break;
		
		}
	}
	
	/**
	 * Builds a unit without adding it anywhere; the caller passes it either to
	 * UnitsArray.addNewUnit or to levelLogic.makeUnitAfterKills. With type 4 it gives the same
	 * unit type as makeTarget but leaves targetType and defaultScale at GameUnit's defaults.
	 */
	public GameUnit makeUnit(float x,float y,int type){
		GameUnit t = new GameUnit();
		t.setUnitType(type);
		t.setCoord(x, y);
		return t;
	}
	
	/**
	 * Type 4 like makeTarget, but targetType is left at GameUnit's default. setTargetChangable is
	 * called only when changeTime is above 1, so 0 or 1 skips it. For example (100,130,1,140)
	 * gives a scale-1 unit with setTargetChangable(140); the unit is not added to UnitsArray here.
	 */
	private GameUnit makeTargetChangable(float x,float y,float scale,int changeTime){
		GameUnit t = new GameUnit();
		t.setUnitType(4);
		t.setCoord(x, y);
		if(changeTime > 1)
			t.setTargetChangable(changeTime);
		t.defaultScale = scale;
		return t;
	}
	
	/**
	 * make target of the given target type and scale
	 * @param x
	 * @param y
	 * @param c
	 * @return
	 */
	public GameUnit makeTarget(float x,float y,int c,float scale){
		// Same unit type 4 as makeTargetChangable, but targetType is set from c and no change
		// timer is started. Like makeUnit, it returns the unit without adding it to UnitsArray.
		GameUnit t = new GameUnit();
		t.setUnitType(4);
		t.targetType = c;
		t.setCoord(x, y);
		t.defaultScale = scale;
		
		return t;
	}
	
	/**
	 * Unlike the other factories, this one adds the type 6 unit to UnitsArray itself, so callers
	 * must not add it again. Every caller in createUnits makes these in pairs and links each one
	 * to the other with setTeleportUnit in both directions.
	 */
	public GameUnit createBlackHole(float x,float y){
		GameUnit t = new GameUnit();
		t.setUnitType(6);
		t.setCoord(x, y);
		UnitsArray.addNewUnit(t);
		return t;
	}
	
	/**
	 * set the thresholds needed to get different medals
	 */
	public static int gold,silver,bronze;
	/**
	 * The thresholds are static, so the last level set here applies everywhere. Each case keeps
	 * gold above silver above bronze. Level 31 asks the highest, 70/60/50, and level 6 the lowest
	 * gold, 10/8/5.
	 */
	public void setRewardRequirements(){
		switch(this.levelNumber()){
		case 1:
			this.gold = 35;
			this.silver = 20;
			this.bronze = 10;
			break;
		case 2:
			this.gold = 25;
			this.silver = 15;
			this.bronze = 5;
			break;
		case 3:
			this.gold = 15;
			this.silver = 10;
			this.bronze = 5;
			break;
		case 4:
			this.gold = 30;
			this.silver = 20;
			this.bronze = 10;
			break;
		case 5:
			this.gold = 20;
			this.silver = 15;
			this.bronze = 10;
			break;
		case 6:
			this.gold = 10;
			this.silver = 8;
			this.bronze = 5;
			break;
		case 7:
			this.gold = 15;
			this.silver = 10;
			this.bronze = 5;
			break;
		case 8:
			this.gold = 15;
			this.silver = 10;
			this.bronze = 5;
			break;	
		case 9:
			this.gold = 12;
			this.silver = 8;
			this.bronze = 4;
			break;
		case 10:
			this.gold = 15;
			this.silver = 10;
			this.bronze = 5;
			break;	
		case 11:
			this.gold = 35;
			this.silver = 30;
			this.bronze = 20;
			break;		
		case 12:
			this.gold = 12;
			this.silver = 8;
			this.bronze = 4;
			break;		
		case 13:
			this.gold = 35;
			this.silver = 25;
			this.bronze = 10;
			break;	
		case 14:
			this.gold = 35;
			this.silver = 20;
			this.bronze = 10;
			break;	
		case 15:
			this.gold = 40;
			this.silver = 30;
			this.bronze = 20;
			break;	
		case 16:
			this.gold = 25;
			this.silver = 15;
			this.bronze = 10;
			break;
		case 17:
			this.gold = 30;
			this.silver = 15;
			this.bronze = 10;
			break;	
		case 18:
			this.gold = 30;
			this.silver = 15;
			this.bronze = 10;
			break;	
		case 19:
			this.gold = 40;
			this.silver = 25;
			this.bronze = 15;
			break;		
		case 20:
			this.gold = 15;
			this.silver = 10;
			this.bronze = 5;
			break;	
		case 21:
			this.gold = 12;
			this.silver = 8;
			this.bronze = 4;
			break;	
		case 22:
			this.gold = 20;
			this.silver = 15;
			this.bronze = 10;
			break;	
		case 23:
			this.gold = 20;
			this.silver = 15;
			this.bronze = 10;
			break;	
		case 24:
			this.gold = 14;
			this.silver = 10;
			this.bronze = 5;
			break;	
		case 25:
			this.gold = 25;
			this.silver = 20;
			this.bronze = 15;
			break;		
		case 26:
			this.gold = 25;
			this.silver = 15;
			this.bronze = 10;
			break;	
		case 27:
			this.gold = 25;
			this.silver = 15;
			this.bronze = 10;
			break;
		case 28:
			this.gold = 35;
			this.silver = 20;
			this.bronze = 10;
			break;	
		case 29:
			this.gold = 35;
			this.silver = 20;
			this.bronze = 10;
			break;	
		case 30:
			this.gold = 30;
			this.silver = 20;
			this.bronze = 10;
			break;	
		case 31:
			this.gold = 70;
			this.silver = 60;
			this.bronze = 50;
			break;	
		case 32:
			this.gold = 16;
			this.silver = 12;
			this.bronze = 8;
			break;
		case 33:
			this.gold = 45;
			this.silver = 35;
			this.bronze = 25;
			break;		
		case 34:
			this.gold = 18;
			this.silver = 14;
			this.bronze = 10;
			break;
		case 35:
			this.gold = 12;
			this.silver = 9;
			this.bronze = 6;
			break;
		case 36:
			this.gold = 16;
			this.silver = 12;
			this.bronze = 8;
			break;
		case 37:
			this.gold = 35;
			this.silver = 20;
			this.bronze = 10;
			break;
		case 38:
			this.gold = 18;
			this.silver = 12;
			this.bronze = 6;
			break;	
		case 39:
			this.gold = 18;
			this.silver = 14;
			this.bronze = 8;
			break;		
		case 40:
			this.gold = 26;
			this.silver = 18;
			this.bronze = 12;
			break;	
		case 41:
			this.gold = 18;
			this.silver = 14;
			this.bronze = 10;
			break;	
		case 42:
			this.gold = 22;
			this.silver = 14;
			this.bronze = 5;
			break;	
		case 43:
			this.gold = 14;
			this.silver = 10;
			this.bronze = 5;
			break;	
		case 44:
			this.gold = 25;
			this.silver = 20;
			this.bronze = 10;
			break;	
		case 45:
			this.gold = 20;
			this.silver = 15;
			this.bronze = 10;
			break;	
		
		
		// Reached for any level number outside 1 to 45.
		default:
				this.gold = 40;
				this.silver = 30;
				this.bronze = 20;
				break;
		
	}
	}
	
	/**
	 * create units, unit buttons and kill conditions for the current level
	 */
	public void createUnits(){
		// t indexes the button array. Each case resets it to 0 and increments it after each
		// button, so it ends equal to the array length. ticksDelay and availableUnits are cleared
		// first, so a level number with no case ends with delay 0 and no buttons;
		// ticksTillGameOver is not cleared.
		int t = 0;
		this.ticksDelay = 0;
		this.availableUnits = null;
		int activeBacteria = 0;
		// Becomes the active unit type on MySurface after setup. Every case either keeps 0 while
		// offering a type 0 button, or sets it to the type of one of its buttons; level 28, for
		// example, offers 2 and 3 and starts on 3.
		int startUnitType = 0;
		
		// Used as the button array length only by the cases that set it; the other cases size the
		// array with a literal.
		int bacteriaNumber = 0;
		switch(this.levelNumber()){
		case 1:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*60;
			// Every case builds its buttons the same way: size the array, then fill it in order
			// with one ButtonToSwitchUnit per offered unit type. The layout loop below packs from
			// the right, so index 0 ends furthest left.
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			UnitsArray.addNewUnit(this.makeTarget(80, 210, 0,0.4f)); 
			UnitsArray.addNewUnit(this.makeTarget(160, 150, 0,0.6f)); 
			UnitsArray.addNewUnit(this.makeTarget(240, 210, 0, 0.4f)); 
			
			
			// The three targets added above plus e1 make four units, matching finishKillCondition
			// 4 here. e1 is not added to UnitsArray but handed to levelLogic with the count 3.
			GameUnit e1 = this.makeTarget(60, 190, 0,0.76f);
			e1.moveBy(200, 0, 145,true);
			levelLogic.makeUnitAfterKills(e1,3);
			
			levelLogic.finishKillCondition = 4;
			

			break;
			
		case 2:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2000;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			// The outer targets start at y 80 and the middle one at y 280. (60,80) offset by
			// (0,200) gives y 280, q2's start, and q2's offset of -200 gives 80, so the middle
			// offset has the opposite sign to the outer two.
			GameUnit q1 = this.makeTarget(60, 80, 0, 0.6f);
			q1.moveBy(0, 200, 100, true);
			UnitsArray.addNewUnit(q1);
			GameUnit q2 = this.makeTarget(160, 280, 0,0.6f);
			q2.moveBy(0, -200, 100, true);
			UnitsArray.addNewUnit(q2);
			GameUnit q3 = this.makeTarget(260, 80, 0,0.6f);
			q3.moveBy(0, 200, 100, true);
			UnitsArray.addNewUnit(q3);
			
			levelLogic.finishKillCondition = 3;


			break;
		case 3:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2300;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			UnitsArray.addNewUnit(this.makeTarget(160, 80, 0,1));
			
			GameUnit g1 = this.makeTarget(60, 150, 0,0.8f);
			g1.moveBy(200, 0, 150, true);
			UnitsArray.addNewUnit(g1);
			GameUnit g2 = this.makeTarget(260, 200, 0,0.8f);
			g2.moveBy(-200, 0, 150, true);
			UnitsArray.addNewUnit(g2);
			
			GameUnit g3 = this.makeTarget(106, 100, 0,0.4f);
			levelLogic.makeUnitAfterKills(g3,3);
			GameUnit g4 = this.makeTarget(212, 100, 0,0.4f);
			levelLogic.makeUnitAfterKills(g4,3);
			
			levelLogic.finishKillCondition = 5;

			break;
		case 4:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2450;
			
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			
			
			UnitsArray.addNewUnit(this.makeTarget(80, 80, 0,1)); 
			UnitsArray.addNewUnit(this.makeTarget(160, 80, 0, 1)); 
			UnitsArray.addNewUnit(this.makeTarget(240, 80, 0,1)); 
			
			
			GameUnit b1 = this.makeTarget(60, 140, 0,0.8f);
			b1.moveBy(200, 0, 150, true);
			UnitsArray.addNewUnit(b1); 
			GameUnit b2 =  this.makeTarget(260, 200, 0,0.8f);
			b2.moveBy(-190, 0, 50, true);
			UnitsArray.addNewUnit(b2); 
			
			levelLogic.finishKillCondition = 5;

			
			break;
		case 5:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3500;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			
			
			UnitsArray.addNewUnit(this.makeTarget(160, 180, 4,0.8f)); 
			GameUnit c1 = this.makeTarget(60, 80, 0,1);
			c1.moveBy(200, 0, 150, true);
			UnitsArray.addNewUnit(c1); 
			GameUnit c2 =  this.makeTarget(60, 280, 0,1);
			c2.moveBy(200, -150, 150, true);
			UnitsArray.addNewUnit(c2); 
			

			GameUnit c3 = this.makeTarget(56, 100, 0,0.5f);
			c3.moveBy(162, 0, 100, true);
			
			levelLogic.makeUnitAfterKills(c3, 2);
			GameUnit c4 = this.makeTarget(252, 230, 0,0.5f);
			c4.moveBy(-162, 0, 100, true);
			
			
			levelLogic.makeUnitAfterKills(c4, 2);
		
			levelLogic.finishKillCondition = 4;


			break;
		case 6:
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2900;
			UnitsArray.addNewUnit(this.makeTarget(160, 120, 0,0.8f)); 
			UnitsArray.addNewUnit(this.makeTarget(100, 170, 0, 0.8f)); 
			
			GameUnit a1 = this.makeTarget(160, 230, 0,0.8f);
			// makeTarget already set targetType to 0 from c; this overwrite gives the same result
			// as passing 2 as c.
			a1.targetType = 2;
			UnitsArray.addNewUnit(a1);
			
			GameUnit a2 = this.makeTarget(220, 170, 0,0.8f) ;
			a2.targetType = 2;
			UnitsArray.addNewUnit(a2);
			
			levelLogic.finishKillCondition = 4;
			break;
			
		case 7:
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3500;
			
			// The two changeable targets use different timer values, 140 and 200. The unit queued
			// with levelLogic is a plain type 4 from makeUnit, with no targetType or scale set.
			UnitsArray.addNewUnit(this.makeTargetChangable(100, 130, 1,140));
			UnitsArray.addNewUnit(this.makeTargetChangable(220, 130, 1,200));
			
			levelLogic.makeUnitAfterKills(this.makeUnit(160, 70, 4),2);
		
			levelLogic.finishKillCondition = 3;
			
			break;
		case 8:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*50;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
		
			GameUnit t1 = this.makeTarget(126, 170, 0, 1.1f);
			t1.targetType = 2;
			UnitsArray.addNewUnit(t1);
			
			GameUnit t2 = (this.makeTarget(192, 170, 0, 1.1f) );
			t2.targetType = 2;
			UnitsArray.addNewUnit(t2);
			
			GameUnit f1 = this.makeTarget(50, 85, 0,0.75f);
			f1.moveBy(200, 0, 100, true);
			UnitsArray.addNewUnit(f1);
			GameUnit f2 = this.makeTarget(250, 255, 0,0.75f);
			f2.moveBy(-200, 0, 100, true);
			UnitsArray.addNewUnit(f2);
			
			levelLogic.finishKillCondition = 4;
			break;
		case 9:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3200;
			
			bacteriaNumber = 3;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			
			// makeTarget's c is 4 here, but the same statement line then sets targetType to 2, so
			// only the 2 remains.
			GameUnit h1 = this.makeTarget(96, 150, 4,0.65f);h1.targetType = 2;
			UnitsArray.addNewUnit(h1);
			GameUnit h2= (this.makeTarget(159, 150, 0,0.65f) );
			UnitsArray.addNewUnit(h2);
			GameUnit h3 = this.makeTarget(222, 150, 0,0.65f);h3.targetType = 2;
			UnitsArray.addNewUnit(h3);
			
			GameUnit h4 = this.makeTarget(40, 90, 0,0.6f);
			h4.moveBy(230, 0, 100, true);
			UnitsArray.addNewUnit(h4);
			
			GameUnit h5 = this.makeTarget(50, 150, 0,0.6f);
			h5.moveBy(220, 0, 150, true);
			levelLogic.makeUnitAfterKills(h5,4);
			GameUnit h6 = this.makeTarget(270, 200, 0,0.6f);
			h6.moveBy(-220, 0, 150, true);
			h6.targetType = 2;
			levelLogic.makeUnitAfterKills(h6,4);
			levelLogic.finishKillCondition = 6;
			break;
		case 10:
			bacteriaNumber = 3;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3200;
			
			// j1 at x 100 with offset +120 gives x 220, j2's start, and j2's offset of -120 gives
			// 100, so the pair's start points and offsets mirror each other.
			GameUnit j1 = this.makeTargetChangable(100, 200, 0.6f, 140);
			j1.moveBy(120, 0, 250, true);
			UnitsArray.addNewUnit(j1);
			
			GameUnit j2 = this.makeTargetChangable(220, 200, 0.6f, 200);
			j2.moveBy(-120, 0, 250, true);
			UnitsArray.addNewUnit(j2);
			
			levelLogic.makeUnitAfterKills(this.makeUnit(160, 220, 4), 2);
			levelLogic.makeUnitAfterKills(this.makeTarget(160, 120, 2, 1), 2);
			
			levelLogic.finishKillCondition = 4;
			break;	
		case 11:
			bacteriaNumber = 3;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2600;
			
			UnitsArray.addNewUnit(this.makeTarget(130, 70, 0,0.7f));
			UnitsArray.addNewUnit(this.makeTarget(190, 70, 0,0.7f));
			
			GameUnit k1 = this.makeUnit(30, 160, 5);
			k1.moveBy(230, 0, 100, true);
			UnitsArray.addNewUnit(k1);
			
			levelLogic.finishKillCondition = 2;
			break;
		case 12:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*55;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			UnitsArray.addNewUnit(this.makeTarget(100, 70, 0,0.7f));
			UnitsArray.addNewUnit(this.makeTarget(220, 70, 0,0.7f));
			GameUnit l1 = this.makeUnit(30, 160, 5);
			l1.moveBy(230, 0, 200, true);
			UnitsArray.addNewUnit(l1);
			UnitsArray.addNewUnit(this.makeTarget(160, 200, 0,0.7f));
			
			levelLogic.makeUnitAfterKills(this.makeUnit(160, 70, 4), 3);
			levelLogic.makeUnitAfterKills(this.makeUnit(160, 210, 4), 3);
			
			
			levelLogic.finishKillCondition = 5;
			break;
		case 13:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2800;
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			// The only button offers type 1, so startUnitType is set to 1 to match it instead of
			// keeping the default 0.
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			startUnitType = 1;
			
			GameUnit m1 = this.makeUnit(45, 70, 4);
			m1.moveBy(230, 0, 120, true);
			UnitsArray.addNewUnit(m1);
			
			UnitsArray.addNewUnit(this.makeUnit(155,155, 5));
			
			GameUnit m2 = this.makeUnit(275, 190, 4);
			m2.moveBy(-230, 0, 120, true);
			UnitsArray.addNewUnit(m2);
			
			GameUnit m3 = this.makeUnit(45,70, 4);
			m3.moveBy(230, 0, 120, true);
			levelLogic.makeUnitAfterKills(m3, 2);
			GameUnit m4 = this.makeUnit(45,190, 4);
			m4.moveBy(230, 0, 120, true);
			levelLogic.makeUnitAfterKills(m4, 2);
			
			levelLogic.finishKillCondition = 4;
			break;
		case 14:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2600;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;

			startUnitType = 1;
			
			
			
			// n1 and n2 start 520 apart, at x -100 and 420, and each offset of 520 carries one
			// start point onto the other's, both with count 170.
			GameUnit n1 = this.makeUnit(-100, 220, 5);
			n1.moveBy(520, 0, 170, true);
			UnitsArray.addNewUnit(n1);
			
			GameUnit n2 = this.makeUnit(420, 180, 5);
			n2.moveBy(-520, 0, 170, true);
			UnitsArray.addNewUnit(n2);
			
			UnitsArray.addNewUnit(this.makeUnit(160, 115, 4));

			GameUnit n3 = this.makeUnit(116, 115, 4); 
			// Both queued units use the count 1, the smallest count passed to makeUnitAfterKills
			// in this method.
			levelLogic.makeUnitAfterKills(n3,1);
			GameUnit n4 =this.makeUnit(232, 115, 4); 
			levelLogic.makeUnitAfterKills(n4,1);
			
			levelLogic.finishKillCondition = 3;
			break;
			
		case 15:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2900;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			startUnitType = 1;
			

			UnitsArray.addNewUnit(this.makeTargetChangable(160, 110,1, 110) );
			
			UnitsArray.addNewUnit( this.makeUnit(160, 180, 5));
			
			GameUnit p1 = this.makeUnit(85, 115, 4); 
			levelLogic.makeUnitAfterKills(p1,1);
			GameUnit p2 = this.makeUnit(235, 115, 4);
			levelLogic.makeUnitAfterKills(p2,1);
			
			levelLogic.finishKillCondition = 3;
			break;
			
			
		case 16:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*80;
			
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			GameUnit r1 = this.makeTargetChangable(45,70, 1,140);
			r1.moveBy(230, 0, 120, true);
		
			UnitsArray.addNewUnit(r1);
			GameUnit r2 = this.makeUnit(45,140, 5);
			r2.moveBy(230, 0, 120, true);
			UnitsArray.addNewUnit(r2);
			
			GameUnit r3 = this.makeUnit(275,200, 4);
			r3.moveBy(-230, 0, 120, true);
			UnitsArray.addNewUnit(r3);
			
			GameUnit r4 = this.makeUnit(275,70, 4);
			// 60*4 is 240, twice the 120 used for r1 to r3.
			r4.moveBy(-230, 0, 60*4, true);
			levelLogic.makeUnitAfterKills(r4, 2);
			
			GameUnit r5 = this.makeUnit(45,200, 4);
			r5.moveBy(230, 0, 60*4, true);
			levelLogic.makeUnitAfterKills(r5, 2);
			
			levelLogic.finishKillCondition = 4;
			break;	
			
		case 17:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*95;
			
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			GameUnit q51 = this.makeTargetChangable(45,80, 1,140);
			q51.moveBy(230, 0, 120, true);
			UnitsArray.addNewUnit(q51);
			
			GameUnit q52 = this.makeTargetChangable(275,150, 1,140);
			q52.moveBy(-230, 0, 120, true);
			UnitsArray.addNewUnit(q52);
			
			GameUnit q53 = this.makeTargetChangable(45,220, 1,140);
			q53.moveBy(230, 0, 120, true);
			UnitsArray.addNewUnit(q53);
			
			GameUnit q54 = this.makeTargetChangable(160,100, 1,140);
			levelLogic.makeUnitAfterKills(q54, 3);
			
			GameUnit q55 = this.makeTargetChangable(160,160, 1.2f,140);
			levelLogic.makeUnitAfterKills(q55, 3);
			
			levelLogic.finishKillCondition = 5;

			break;	
			
		case 18:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3200;
			
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			
			
			GameUnit s1 = this.makeUnit(45, 80, 4);
			s1.moveBy(240, 0, 70, true);
			UnitsArray.addNewUnit(s1);

			GameUnit s2 = this.makeUnit(45, 150, 4);
			s2.moveBy(240, 0, 70, true);
			UnitsArray.addNewUnit(s2);
			
			
			GameUnit s3 = this.makeUnit(45, 230, 4);
			s3.moveBy(240, 0, 70, true);
			UnitsArray.addNewUnit(s3);
			
			
			GameUnit s4 = this.makeUnit(-100, 100, 4);
			
			s4.moveBy(520, 0, 90, true);
			
			levelLogic.makeUnitAfterKills(s4, 3);
			GameUnit s5 = this.makeUnit(420, 200, 4);
			s5.moveBy(-520, 0, 90, true);
			levelLogic.makeUnitAfterKills(s5, 3);
	
			
			levelLogic.finishKillCondition = 5;

			
			break;
		case 19:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*35;
			
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			
			
			GameUnit ss1 = this.makeUnit(45, 190, 4);
			ss1.moveBy(240, 0, 70, true);
			UnitsArray.addNewUnit(ss1);

			GameUnit ss2 = this.makeUnit(285, 190, 4);
			ss2.moveBy(-240, 0, 70, true);
			UnitsArray.addNewUnit(ss2);
			
			
			GameUnit ss3 = this.makeUnit(160, 70, 4);
			ss3.moveBy(0, 240, 70, true);
			UnitsArray.addNewUnit(ss3);
			
			GameUnit ss4 = this.makeUnit(160, 310, 4);
			ss4.moveBy(0, -240, 70, true);
			UnitsArray.addNewUnit(ss4);
			
	
			
			levelLogic.finishKillCondition = 4;

			
			break;
		
		case 20:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 4000;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;

			startUnitType = 1;
			
			
			
			GameUnit n11 = this.makeUnit(-100, 220, 5);
			n11.moveBy(520, 0, 170, true);
			UnitsArray.addNewUnit(n11);
			
			GameUnit n21 = this.makeUnit(420, 180, 5);
			n21.moveBy(-520, 0, 170, true);
			UnitsArray.addNewUnit(n21);
			
			UnitsArray.addNewUnit(this.makeTargetChangable(160, 100,1, 140));

			GameUnit n31 = this.makeUnit(45, 190, 4);
			n31.moveBy(240, 0, 70, true);
			levelLogic.makeUnitAfterKills(n31,1);
			
			GameUnit n41 = this.makeTarget(45, 100, 0,0.4f); 
			n41.moveBy(240, 0, 70, true);
			levelLogic.makeUnitAfterKills(n41,2);
			
			levelLogic.finishKillCondition = 3;
			
			break;
		
		
		case 21:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3700;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;

			startUnitType = 3;
			
			
			
			GameUnit n12 = this.makeUnit(-100, 220, 5);
			n12.moveBy(520, 0, 70, true);
			UnitsArray.addNewUnit(n12);
		
			UnitsArray.addNewUnit(this.makeTarget(100, 160, 0,0.4f)); 

			UnitsArray.addNewUnit(this.makeTarget(160, 160, 0, 0.4f)); 

			
			UnitsArray.addNewUnit(this.makeTarget(220, 160, 0,0.4f));

			GameUnit n32 = this.makeTarget(100, 100, 0,0.4f); 
			
			GameUnit n42 = this.makeTarget(160, 70, 0,0.4f); 
			
			GameUnit n52 = this.makeTarget(220, 100, 0,0.4f); 
			
			levelLogic.makeUnitAfterKills(n32,3);
			levelLogic.makeUnitAfterKills(n42,3);
			levelLogic.makeUnitAfterKills(n52,3);
			
			levelLogic.finishKillCondition = 6;
			break;
			
			
		case 22:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2800;
			

			
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			startUnitType = 2;
			
			// t1 is the variable declared in case 8. A switch block shares one scope, so this case
			// assigns it rather than declaring a new one.
			t1 = this.makeTarget(160, 140, 2,1);
			
			UnitsArray.addNewUnit(t1);

			GameUnit b22 = this.makeTarget(-100, 200, 0,0.4f); 
			b22.moveBy(520, 0, 80, true);
			UnitsArray.addNewUnit(b22);
			GameUnit b32 = this.makeTarget(420, 250, 0,0.4f); 
			b32.moveBy(-520, 0, 80, true);
			UnitsArray.addNewUnit(b32);
			levelLogic.finishKillCondition = 3;

			
			break;
			
			
		case 23:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3500;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			startUnitType = 3;
			
			
			
			// These changeable targets use short timer values, 50 and 60, against the 140 used on
			// most levels.
			GameUnit c21 = this.makeTargetChangable(45, 100, 1.1f,50);
			c21.moveBy(240, 0, 70, true);
			UnitsArray.addNewUnit(c21);

			GameUnit c22 = this.makeTargetChangable(285, 200, 1.1f,60);
			c22.moveBy(-240, 0, 70, true);
			UnitsArray.addNewUnit(c22);
			
			levelLogic.finishKillCondition = 2;
			
			
			break;
		

		case 24:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*60;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			startUnitType = 3;
			
			
			
			
			UnitsArray.addNewUnit(this.makeTargetChangable(160, 150, 0.7f,80));
			
			// c24 starts at x -50, and its offset of 420 gives x 370; it is queued with levelLogic
			// with count 1, like c23.
			GameUnit c24 = this.makeUnit(-50, 220,5);
			c24.moveBy(420, 0, 140, true);
			levelLogic.makeUnitAfterKills(c24, 1);
			
			GameUnit c23 = this.makeTargetChangable(45, 150, 1,80);
			c23.moveBy(240, 0, 70, true);
			levelLogic.makeUnitAfterKills(c23, 1);
			
			
			
			levelLogic.finishKillCondition = 2;
			
			
			break;
		case 25:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*50;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			startUnitType = 1;

			GameUnit c25 = this.makeTarget(285, 100, 0,0.4f); 
			c25.moveBy(-240, 0, 130, true);
			UnitsArray.addNewUnit(c25);
			GameUnit c26 = this.makeUnit(-50, 200, 5);
			c26.moveBy(420, 0, 190, true);
			UnitsArray.addNewUnit(c26);
			
			GameUnit c27 = this.makeTarget(40, 270, 0, 1.1f);c27.moveBy(240, 0, 260, true);
			UnitsArray.addNewUnit(c27);
			
			// c28 repeats c27's position, scale and offset exactly, and c29 repeats c25, but both
			// copies are queued with levelLogic instead of added.
			GameUnit c28 = this.makeTarget(40, 270, 0, 1.1f);c28.moveBy(240, 0, 260, true);
			levelLogic.makeUnitAfterKills(c28, 2);
			
			GameUnit c29 = this.makeTarget(285, 100, 0, 0.4f); 
			c29.moveBy(-240, 0, 130, true);
			levelLogic.makeUnitAfterKills(c29, 2);
			
			levelLogic.finishKillCondition = 4;
			break;
			

		case 26:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*50;
			
			
			
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			
			GameUnit d1 = this.createBlackHole(160, 300);
			GameUnit d2 = this.createBlackHole(160, 150);
			// The link is set on both holes. createBlackHole already added both to UnitsArray, so
			// neither is added again.
			d1.setTeleportUnit(d2);
			d2.setTeleportUnit(d1);
			
			UnitsArray.addNewUnit (this.makeUnit(160, 230, 5));
			UnitsArray.addNewUnit (this.makeUnit(160, 90, 4));
			
			// d3 and d4 are identical apart from the count passed to makeUnitAfterKills, 1 and 2.
			GameUnit d3 = this.makeTargetChangable(160, 90, 1, 90);
			levelLogic.makeUnitAfterKills(d3, 1);
			GameUnit d4 = this.makeTargetChangable(160, 90, 1, 90);
			levelLogic.makeUnitAfterKills(d4, 2);
			
			
			
			levelLogic.finishKillCondition = 3;
			break;
			
		case 27:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*30;
			
			
			startUnitType = 1;
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			
			
			GameUnit d12 = this.createBlackHole(45, 300);
			GameUnit d22 = this.createBlackHole(45, 100);
			d12.setTeleportUnit(d22);
			d22.setTeleportUnit(d12);
			
			// Both holes get the same offset (240,0) and count 260, so each offset x is 285 while
			// their y values stay 300 and 100.
			d12.moveBy(240, 0, 260, true);
			d22.moveBy(240, 0, 260, true);
			UnitsArray.addNewUnit (this.makeUnit(100, 200, 4));
			
			UnitsArray.addNewUnit (this.makeUnit(220, 200, 4));
			
			GameUnit d32 = this.makeTarget(40, 200, 0,1);d32.moveBy(240, 0, 150, true);
			levelLogic.makeUnitAfterKills(d32, 2);
			
			
			
			levelLogic.finishKillCondition = 3;
			break;
			
		case 28:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 4000;
			
	
			// startUnitType is 3, the second button's type, not the first button's type 2.
			startUnitType = 3;
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			

			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			
			GameUnit e14 = this.createBlackHole(160, 300);
			GameUnit e24 = this.createBlackHole(70, 180);
			e14.setTeleportUnit(e24);
			e24.setTeleportUnit(e14);
			
			// Only e24 gets an offset; e14 keeps its position at (160,300).
			e24.moveBy(190, 0, 160, true);
			
			UnitsArray.addNewUnit (this.makeUnit(115, 230, 5));

			UnitsArray.addNewUnit (this.makeUnit(205, 230, 5));
			
			
			UnitsArray.addNewUnit (this.makeUnit(160, 110, 4));
			
			GameUnit e34 = this.makeTarget(65, 110, 2,0.9f);
			e34.moveBy(200, 0, 100, true);
			
			levelLogic.makeUnitAfterKills(e34, 1);
			
			GameUnit e44 = this.makeTarget(65, 110, 0,0.6f);
			e44.moveBy(200, 0, 80, true);
			levelLogic.makeUnitAfterKills(e44, 2);
			
			
			
			levelLogic.finishKillCondition = 3;
			break;
			
			
		case 29:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 3500;
			
	
			startUnitType = 3;
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			
			GameUnit e15 = this.makeTarget(400, 150, 0,0.5f);
			e15.moveBy(-480, 0, 150, true);
			UnitsArray.addNewUnit (e15);

			GameUnit e25 = this.makeTarget(-80, 220, 0,0.5f);
			e25.moveBy(480, 0, 150, true);
			UnitsArray.addNewUnit (e25);
			
			

			GameUnit e35 = this.makeTarget(60, 100, 0,0.5f);
			e35.moveBy(200, 0, 300, true);
			levelLogic.makeUnitAfterKills(e35, 2);
			GameUnit e45 = this.makeTarget(60, 200, 0,0.5f);
			e45.moveBy(200, 0, 200, true);
			levelLogic.makeUnitAfterKills(e45, 2);
			
			GameUnit e55 = this.makeTarget(60, 300, 0,0.5f);
			e55.moveBy(200, 0, 100, true);
			levelLogic.makeUnitAfterKills(e55, 2);
			
			levelLogic.finishKillCondition = 5;
			break;
				
		case 30:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 5000;
			

			startUnitType = 0;
			this.availableUnits = new ButtonToSwitchUnit[3];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			
			GameUnit f11 = this.makeUnit(10, 300, 5);
			f11.moveBy(300, 0, 130, true);
	
			UnitsArray.addNewUnit (f11);

			GameUnit f21 = this.makeUnit(280, 170, 5);
			f21.moveBy(-240, 0, 140, true);
			UnitsArray.addNewUnit (f21);
			
			GameUnit f31 = this.makeUnit(40, 110, 4);
			f31.moveBy(240, 0, 80, true);
			UnitsArray.addNewUnit (f31);
			
			GameUnit f41 = this.makeTarget(60, 110, 0,0.8f);
			f41.moveBy(200, 0, 70, true);
			
			levelLogic.makeUnitAfterKills(f41, 1);
			
			GameUnit f51 = this.makeTarget(60, 220, 0,0.6f);
			f51.moveBy(200, 0, 200, true);
			levelLogic.makeUnitAfterKills(f51, 1);
			
			
			levelLogic.finishKillCondition = 3;
			

			
			break;
			
		case 31:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*25;

			// The only button and the start type are both 4. finishKillCondition is 1, with one
			// target added next to one type 5 unit.
			startUnitType = 4;
			bacteriaNumber = 1;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;
			
			GameUnit g11 = this.makeUnit(160, 250, 5);

			UnitsArray.addNewUnit (g11);
			
			
			GameUnit g31 = this.makeTarget(160, 80, 0,0.5f);
			UnitsArray.addNewUnit (g31);			
			
		
			
			levelLogic.finishKillCondition = 1;
			

			
			break;
			
		case 32:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*50;
			
			startUnitType = 4;
			bacteriaNumber = 1;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;
			
			
			GameUnit h11 = this.makeUnit(10, 300, 5);
			h11.moveBy(300, 0, 140, true);
			UnitsArray.addNewUnit (h11);
			GameUnit h21 = this.makeUnit(310, 210, 5);
			h21.moveBy(-300, 0, 140, true);
			UnitsArray.addNewUnit (h21);
			GameUnit h31 = this.makeUnit(310, 120, 4);
			h31.moveBy(-300, 0, 140, true);
			UnitsArray.addNewUnit (h31);
			
			GameUnit h41 = this.makeUnit(280, 90, 4);
			h41.moveBy(-240, 0, 140, true);
			levelLogic.makeUnitAfterKills(h41, 1);
			
			GameUnit h51 = this.makeUnit(10, 140, 4);
			h51.moveBy(300, 0, 140, true);
			levelLogic.makeUnitAfterKills(h51, 1);
			
			
			levelLogic.finishKillCondition = 3;
			

			break;
		case 33:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2000;

			startUnitType = 4;
			bacteriaNumber = 1;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;

			GameUnit i11 = this.makeUnit(60, 260, 5);
			UnitsArray.addNewUnit (i11);
			
			GameUnit i21 = this.makeUnit(160, 260, 5);
			UnitsArray.addNewUnit (i21);
			
			GameUnit i31 = this.makeUnit(260, 260, 5);
			UnitsArray.addNewUnit (i31);
			
			GameUnit i41 = this.createBlackHole(110, 300);
			GameUnit i51 = this.createBlackHole(220, 185);
			i41.setTeleportUnit(i51);
			i51.setTeleportUnit(i41);
			
			GameUnit i61 = this.makeUnit(120, 70, 4);
			UnitsArray.addNewUnit(i61);
			
			// i71 is placed 10 below i61 at the same x and is queued with count 1 instead of
			// added.
			GameUnit i71 = this.makeUnit(120, 80, 4);
			i71.moveBy(100, 0, 140, true);
			levelLogic.makeUnitAfterKills(i71, 1);
			
			
			levelLogic.finishKillCondition = 2;
			

			break;
			
		case 34:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2500;

			startUnitType = 4;
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			
			GameUnit n13 = this.makeUnit(10, 180, 4);
			n13.moveBy(300, 0, 140, true);
			UnitsArray.addNewUnit (n13);
			
			GameUnit n23 = this.makeUnit(10, 260, 5);
			n23.moveBy(300, 0, 140, true);
			UnitsArray.addNewUnit (n23);
			
			GameUnit n33 = this.makeUnit(120, 180, 4); 
			levelLogic.makeUnitAfterKills(n33,1);
			GameUnit n43 =this.makeUnit(200, 180, 4); 
			levelLogic.makeUnitAfterKills(n43,1);
			
			levelLogic.finishKillCondition = 3;
			

			
			break;
		case 35:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 1300;

			startUnitType = 4;
			bacteriaNumber = 1;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;

			GameUnit k11 = this.makeUnit(110, 300, 4);
			UnitsArray.addNewUnit (k11);
			
			GameUnit k21 = this.makeUnit(160, 220, 4);
			UnitsArray.addNewUnit (k21);
			
			GameUnit k31 = this.makeUnit(210, 140, 4);
			UnitsArray.addNewUnit (k31);
			
			GameUnit k41 = this.makeUnit(210, 300, 4); 
			levelLogic.makeUnitAfterKills(k41,3);
			// k51 repeats k21's position (160,220), and k41 and k61 swap the x values of k11 and
			// k31 on the same rows, 300 and 140.
			GameUnit k51 =this.makeUnit(160, 220, 4); 
			levelLogic.makeUnitAfterKills(k51,3);
			GameUnit k61 =this.makeUnit(110, 140, 4); 
			levelLogic.makeUnitAfterKills(k61,3);
			
			levelLogic.finishKillCondition = 6;
			

			
			break;
		case 36:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2900;

			startUnitType = 4;
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			
			GameUnit o11 = this.makeUnit(70, 120, 4);
			UnitsArray.addNewUnit (o11);
			
			GameUnit o21 = this.makeUnit(160, 120, 4);
			UnitsArray.addNewUnit (o21);
			
			GameUnit o31 = this.makeUnit(250, 120, 4); 
			UnitsArray.addNewUnit (o31);
			
			GameUnit o41 =this.makeUnit(70, 220, 5); 
			UnitsArray.addNewUnit (o41);
			
			GameUnit o51 =this.makeUnit(250, 220, 5); 
			UnitsArray.addNewUnit (o51);
			
			GameUnit o61 =this.makeUnit(70, 180, 4);
			o61.moveBy(180,0, 100,true);
			levelLogic.makeUnitAfterKills(o61,3);
			
			
			levelLogic.finishKillCondition = 4;
			

			
			break;
		case 37:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*60;

			startUnitType = 4;
			bacteriaNumber = 1;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;

			GameUnit p11 = this.makeUnit(10, 120, 4);
			p11.moveBy(300, 0, 140, true);
			UnitsArray.addNewUnit (p11);

			GameUnit p21 = this.makeUnit(310, 200, 4);
			p21.moveBy(-300, 0, 140, true);
			UnitsArray.addNewUnit (p21);
			
			GameUnit p31 = this.makeUnit(10, 280, 4);
			p31.moveBy(300, 0, 140, true);
			UnitsArray.addNewUnit (p31);
			
			
			GameUnit p41 = this.makeTargetChangable(10, 120,1, 140);
			p41.moveBy(300, 0, 140, true);
			levelLogic.makeUnitAfterKills(p41, 3);
			
			
			GameUnit p51 = this.makeTargetChangable(310, 200,1, 130);
			p51.moveBy(-300, 0, 140, true);
			levelLogic.makeUnitAfterKills(p51, 3);
			
			GameUnit p61 = this.makeTargetChangable(10, 280,1, 120);
			p61.moveBy(300, 0, 140, true);
			levelLogic.makeUnitAfterKills(p61, 3);
			
			
			levelLogic.finishKillCondition = 6;
			

			
			break;
		case 38:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2200;

			startUnitType = 4;
			bacteriaNumber = 2;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			
			GameUnit q4 = this.createBlackHole(160, 310);
			GameUnit q5 = this.createBlackHole(160, 150);
			q4.setTeleportUnit(q5);
			q5.setTeleportUnit(q4);
			
			
			GameUnit q11 = this.makeUnit(160, 230, 4);
			UnitsArray.addNewUnit(q11);
			
			GameUnit q6 = this.makeTarget(160, 70, 2, 1);
			UnitsArray.addNewUnit(q6);
			
			GameUnit q31 = this.makeUnit(80, 300, 4);
			levelLogic.makeUnitAfterKills(q31, 2);
			
			GameUnit q41 = this.makeUnit(240, 150, 4);
			levelLogic.makeUnitAfterKills(q41, 2);
			
			
			
			levelLogic.finishKillCondition = 4;
			break;
			
		case 39:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2200;
			
			
			startUnitType = 1;
			this.availableUnits = new ButtonToSwitchUnit[1];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			
			
			GameUnit r11 = this.makeUnit(-50, 230, 5);
			r11.moveBy(170, 0, 60, true);
			UnitsArray.addNewUnit(r11);
			
			
			GameUnit r41 = this.makeUnit(370, 230, 5);
			r41.moveBy(-170, 0, 60, true);
			UnitsArray.addNewUnit(r41);
			
			
			GameUnit r21 = this.makeUnit(160, 120, 4);
			UnitsArray.addNewUnit(r21);
			
		
			GameUnit r31 = this.makeUnit(20, 120, 4);
			r31.moveBy(280, 0, 200, true);
			levelLogic.makeUnitAfterKills(r31, 1);
			
			
			levelLogic.finishKillCondition = 2;
			break;
			
			
		case 40:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2500;
			
			
			startUnitType = 0;
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
		
			
			GameUnit s6 = this.createBlackHole(60, 260);
			GameUnit s7 = this.createBlackHole(260, 260);
			s6.setTeleportUnit(s7);
			s7.setTeleportUnit(s6);
			
			UnitsArray.addNewUnit (this.makeUnit(60, 320, 5));
			UnitsArray.addNewUnit (this.makeTarget(260, 120, 2, 1f));
			UnitsArray.addNewUnit (this.makeTarget(60, 120, 0, 1f));
			
			GameUnit s8 = this.makeTargetChangable(10, 120, 1, 170);
			s8.moveBy(300, 0, 140, true);
			
			levelLogic.makeUnitAfterKills(s8, 2);
			
			
			
			levelLogic.finishKillCondition = 3;
			break;
			
		case 41:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2500;
			
			
			startUnitType = 1;
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(1);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			
			
			UnitsArray.addNewUnit (this.makeUnit(70, 300, 4));
			
			
			GameUnit as1 = this.makeUnit(30, 220, 4);
			as1.moveBy(260, 0, 200, true);
			
			UnitsArray.addNewUnit (as1);
			
			UnitsArray.addNewUnit (this.makeUnit(250, 140, 4));
			GameUnit as2 = this.makeUnit(30, 230, 5);
			as2.moveBy(260, 0, 170, true);
			levelLogic.makeUnitAfterKills(as2, 3);
			GameUnit as3 = this.makeUnit(290, 120, 4);
			as3.moveBy(-260, 0, 170, true);
			levelLogic.makeUnitAfterKills(as3, 3);

			// as4 is queued with count 4, the largest count passed to makeUnitAfterKills in this
			// method.
			GameUnit as4 = this.makeTarget(10, 120, 2, 1.1f);
			as4.moveBy(260, 0, 100, true);
			levelLogic.makeUnitAfterKills(as4, 4);
			
			levelLogic.finishKillCondition = 5;
			break;
			
		case 42:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2500;
			
			
			startUnitType = 0;
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;
			
			
			UnitsArray.addNewUnit (this.makeUnit(50, 310, 5));
			
			
			GameUnit ff2 = this.makeUnit(290, 240, 4);
			ff2.moveBy(-260, 0, 200, true);
			
			UnitsArray.addNewUnit (ff2);
			
			GameUnit ff5 = this.makeUnit(290, 170, 5);
			ff5.moveBy(-260, 0, 200, true);
			UnitsArray.addNewUnit (ff5);
			GameUnit ff6 = this.makeUnit(30, 100, 4);
			ff6.moveBy(260, 0,  200, true);
			UnitsArray.addNewUnit (ff6);
		
			GameUnit ff3 = this.makeUnit(290, 240, 4);
			ff3.moveBy(-260, 0, 80, true);
			levelLogic.makeUnitAfterKills(ff3, 2);
			GameUnit ff4 = this.makeUnit(290, 100, 4);
			ff4.moveBy(-260, 0, 80, true);
			levelLogic.makeUnitAfterKills(ff4, 2);


			
			levelLogic.finishKillCondition = 4;
			break;
			
			
		case 43:	
			this.ticksDelay = 80;
			this.ticksTillGameOver = 60*65;
			
			
			startUnitType = 0;
			this.availableUnits = new ButtonToSwitchUnit[2];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			
			
			GameUnit gg1 = this.makeUnit(50, 310, 5);
			gg1.moveBy(220, 0, 150, true);
			UnitsArray.addNewUnit (gg1);
			
			
			
			
			GameUnit gg11 = this.createBlackHole(270, 250);
			GameUnit gg12 = this.createBlackHole(160, 140);
			gg11.setTeleportUnit(gg12);
			gg12.setTeleportUnit(gg11);
			// Only gg11 gets an offset: -220 from x 270 gives 50, while its partner gg12 stays at
			// (160,140).
			gg11.moveBy(-220, 0, 150, true);
			
		
			GameUnit gg2 = this.makeUnit(160, 180, 5);
			UnitsArray.addNewUnit (gg2);
			
			GameUnit gg4 = this.makeUnit(50, 70, 4);
			gg4.moveBy(220, 0, 150, true);
			
			UnitsArray.addNewUnit (gg4);
			
			GameUnit gg3 = this.makeUnit(160, 220, 4);
			levelLogic.makeUnitAfterKills(gg3, 1);
	
			
			GameUnit gg5 = this.makeUnit(50, 230, 4);
			gg5.moveBy(220, 0, 70, true);
			levelLogic.makeUnitAfterKills(gg5, 2);
			
			
			
			
			
			levelLogic.finishKillCondition = 3;
			break;
			
			
		case 44:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 2300;

			startUnitType = 4;
			bacteriaNumber = 1;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(4);
			t++;

			GameUnit lll11 = this.makeUnit(160, 320, 5);
			UnitsArray.addNewUnit (lll11);
			
			GameUnit lll21 = this.makeUnit(50, 190, 5);
			lll21.moveBy(220, 0, 150, true);
			UnitsArray.addNewUnit (lll21);
			
			GameUnit lll31 = this.makeUnit(160, 240, 4);
			UnitsArray.addNewUnit (lll31);
			
			GameUnit lll41 = this.makeUnit(160, 110, 4);
			UnitsArray.addNewUnit (lll41);
			
			GameUnit lll51 = this.makeUnit(50, 120, 4);
			lll51.moveBy(220, 0, 100, true);
			levelLogic.makeUnitAfterKills(lll51,2);
			GameUnit lll61 =this.makeUnit(160, 240, 4); 
			levelLogic.makeUnitAfterKills(lll61,2);
			
			
			levelLogic.finishKillCondition = 4;
			break;

			
		case 45:
			this.ticksDelay = 80;
			this.ticksTillGameOver = 11000;
			
			bacteriaNumber = 3;
			this.availableUnits = new ButtonToSwitchUnit[bacteriaNumber];
			t = 0;
			
			this.availableUnits[t] = new ButtonToSwitchUnit(0);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(2);
			t++;
			this.availableUnits[t] = new ButtonToSwitchUnit(3);
			t++;
			
			
			GameUnit zz11 = this.makeUnit(-90, 100, 4);
			zz11.moveBy(500, 0, 250, true);
	
			// The boss is built by hand: makeUnit gives type 4, then scale 2, the boss flag and
			// setTargetChangable(160) are set. These are the fields makeTargetChangable would set,
			// plus boss. ticksTillGameOver 11000 is the largest value in this method.
			zz11.defaultScale = 2;
			zz11.boss = true;
			zz11.setTargetChangable(160);
			UnitsArray.addNewUnit (zz11);
			
		
			
			GameUnit zz31 = this.makeUnit(-50, 240, 5);
			zz31.moveBy(420, 0, 140, true);
			UnitsArray.addNewUnit (zz31);
			
			
			// The holes start 50 apart in x, at 370 and 320 on y 300, and both get offset -420
			// with count 140, giving offset x values of -50 and -100.
			GameUnit zz12 = this.createBlackHole(370, 300);
			GameUnit zz22 = this.createBlackHole(320, 300);
			zz12.setTeleportUnit(zz22);
			zz22.setTeleportUnit(zz12);
			zz12.moveBy(-420, 0, 140, true);
			zz22.moveBy(-420, 0, 140, true);
			levelLogic.finishKillCondition = 1;
			break;
		
		}
		
		// Scaling happens after the switch, so every level's delay is adjusted the same way. The
		// float product is cast to int, which truncates: 80 at 75 gives 60, and 80 at 33 gives
		// 26.4, truncated to 26. A level with no case keeps 0 whatever the percentage.
		this.ticksDelay =  (int)(this.ticksDelay*(LoadingItems.shootingDelayPercent/100F));
		
		// line up unit buttons along the top, starting from the right edge of the screen
		if(this.availableUnits != null)
		for(int i=this.availableUnits.length-1;i>=0;i--){
			// The last index starts from the screen width. Each earlier button starts from its
			// right neighbour's x, and subtracting its own width packs them edge to edge. With a
			// 320 wide screen and three 40 wide images, index 2 lands at 280, index 1 at 240 and
			// index 0 at 200.
			if(i == this.availableUnits.length-1)
				this.availableUnits[i].posX = GamePlay.screenWidth; 
			else
			{
				if(this.availableUnits[i+1] != null)
					this.availableUnits[i].posX = this.availableUnits[i+1].posX;
			}
			this.availableUnits[i].posX -= this.availableUnits[i].img.getWidth(); //shift left by own width
			this.availableUnits[i].posY = 0;
		}
		
		// MySurface is reached through its static self pointer. When that is null, the timer,
		// buttons and starting type are not pushed anywhere, though the static fields here still
		// hold them. setAvailableUnits runs before setActiveBacteria.
		MySurface ms = MySurface.getPointerToSelf();
		if(ms != null){
			ms.activeBacteria = activeBacteria;
			ms.setTicksTillGameOver(this.ticksTillGameOver);
			ms.setAvailableUnits(this.availableUnits);	
			ms.setActiveBacteria(startUnitType);
		}
	}
	
	/**
	 * Static twin of levelNumber for callers without an instance; both read GamePlay.
	 */
	public static int getLevelNumber(){
		return GamePlay.getGP().getLevelNumber();
	}
	
	/**
	 * Returns the stage given to the most recent constructor, since the field is static; it is 0
	 * before any generator exists.
	 */
	public static int getStageNumber(){
		return stageNumber;
	}
	
	/**
	 * Static access to the flag, reflecting the latest createTouchableFields, selfDestruct,
	 * prepareToRestart or constructor call.
	 */
	public static boolean getEnableLowerField(){
		return enableLowerField;
	}
	
	public static boolean getEnableLeftField(){
		return enableLeftField;
	}

	public static boolean getEnableRightField(){
		return enableRightField;
	}
	
	/**
	 * Full teardown: spots, the LevelLogic and the buttons are destroyed and their slots nulled,
	 * and the touch flags are cleared. Because the fields are static, this also empties what any
	 * other instance sees. The level number, thresholds, colours and timers are left unchanged.
	 */
	public void selfDestruct(){
		this.clearBackground();
		this.clearLevelLogic();
		
		// Each button gets its own selfDestruct before its slot is nulled, and the array reference
		// is dropped afterwards.
		if(this.availableUnits != null)
		for(int i=0;i<this.availableUnits.length;i++){
			if(this.availableUnits[i] != null)
				this.availableUnits[i].selfDestruct();
			this.availableUnits[i] = null;
		}
		this.availableUnits = null;
		// clearBackground above already nulled every slot, so these loops find only nulls and set
		// them to null again.
		if(this.spotsArray != null)
			for(int i=0;i<spotsArray.length;i++){
				if(spotsArray[i] != null)
					spotsArray[i].selfDestruct();
				spotsArray[i] = null;
			}
		if(this.blueSpotArray != null)
			for(int i=0;i<blueSpotArray.length;i++){
				if(blueSpotArray[i] != null)
				blueSpotArray[i].selfDestruct();
				blueSpotArray[i] = null;
			}
		if(this.blueSpotArray2 != null)
			for(int i=0;i<blueSpotArray2.length;i++){
				if(blueSpotArray2[i] != null)
					blueSpotArray2[i].selfDestruct();
				blueSpotArray2[i] = null;
			}
		// Only blueSpotArray2 is set to null. spotsArray and blueSpotArray keep their emptied
		// arrays, which the null checks in clearBackground and createBackground's replacement both
		// handle.
		this.blueSpotArray2 = null;
		this.enableLowerField = false;
		this.enableLeftField = false;
		this.enableRightField = false;
		
	}
	
	/**
	 * Lighter than selfDestruct: only the LevelLogic and the touch flags are cleared, while spots,
	 * buttons and the level number stay. A later createLevel makes a new LevelLogic and, through
	 * createTouchableFields, sets the stage's field again.
	 */
	public void prepareToRestart(){
		this.clearLevelLogic();
		this.enableLowerField = false;
		this.enableLeftField = false;
		this.enableRightField = false;
	}
}
