/*
 * Draws each game frame onto a SurfaceView and turns touches into game actions. updateScreen first
 * steers any held-touch units, then locks the canvas and paints in layer order: background, three
 * spot arrays, every unit in UnitsArray by type, then the unit selector, delay bar, timer bar and
 * tutorial overlays, and posts the canvas. onTouch records the held x in sideTouched and, on a
 * press in the lower field, spawns a hero unit if the cooldown measured from tickWas has passed.
 * The timer counts down once per drawn frame, and each spawn costs 140 ticks. Static pointerToSelf
 * and percentageLeft expose the newest instance and the fraction of time left.
 */
package com.example.gravityball;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class MySurface extends SurfaceView implements Runnable, View.OnTouchListener{	
	/**
	 * Game tick of the last spawn; 0 means no shot yet, so canShot allows one and the delay bar
	 * shows full.
	 */
	public long tickWas=0;
	//surface variables
	boolean isRunning=false;	 
	
	private int sideTouched = -1; // -1 = no touch, otherwise the touched x coordinate
	private SurfaceHolder ourHolder;	
	public GamePlay gp;
	
	/**
	 * Set in the constructor and cleared in destroy, so it points at the most recently built
	 * surface until then.
	 */
	public static MySurface pointerToSelf;
	public static MySurface getPointerToSelf(){
		return pointerToSelf;
	}
			
	//LevelGenerator variables	
	public int activeBacteria; //current selected bacteria for shot
	
	private Tutorial tutorial;
	/**
	 * Counts down by one per drawn frame; the static LevelGenerator value it starts from stays the
	 * denominator of the timer fraction.
	 */
	int ticksTillGameOver;
	public ButtonToSwitchUnit[] availableUnits;
	
	//stats in % of timer bar
	public static float percentageLeft; //for calculating number of stars
	
	private ImageAnimation animation;
	
	/**
	 * Copies level values from LevelGenerator at construction, so the level must be generated
	 * before this surface is built.
	 */
	public MySurface(Context context){
		super(context);
		animation=new ImageAnimation();
		
		activeBacteria=0;
		ourHolder = getHolder();
		gp=GamePlay.getGP();	
		
		tutorial = new Tutorial();
		ticksTillGameOver=LevelGenerator.ticksTillGameOver;
		availableUnits=LevelGenerator.availableUnits;
		
		pointerToSelf=this;
		setOnTouchListener(this);
	}
	
	//setters
	public void setAvailableUnits(ButtonToSwitchUnit[] au)
	{
		availableUnits=au;
	}
	
	public void setActiveBacteria(int type)
	{
		activeBacteria=type;
	}
	public void setTicksTillGameOver(int ticks)
	{
		ticksTillGameOver=ticks;
	}
		
	public void pause(){	
		isRunning=false;	
	}
	public void resume(){	
		isRunning=true;	
	}	
	
	/**
	 * Drawn only when the level has a shot delay; the bar sits in the lower field (bottom 20% of
	 * the screen), spanning 10% to 90% of that field's height.
	 */
	public void drawDelayBar(Canvas c){			
		if (LevelGenerator.ticksDelay != 0){				
			Paint myPaint = new Paint();	
			myPaint.setColor(Color.rgb(0, 0, 0));
			
			float fieldHeight = (float)(GamePlay.getScreenHeight()*0.2);
			
			int startY = (int)(GamePlay.screenHeight-fieldHeight*0.9);				
			int endY = (int)(GamePlay.screenHeight-fieldHeight*0.1);			
			
			float width = GamePlay.pxToDp(8);
			float exitX = GamePlay.pxToDp(42);
			
			c.drawRect(width, startY-2, GamePlay.screenWidth/320*exitX, endY+GamePlay.pxToDp(2),
					myPaint);	
			
			myPaint.setColor(Color.rgb(200, 0, 0));
			
			// Fill fraction is elapsed ticks over ticksDelay, clamped to 0..1; e.g. delay 100 and
			// 25 ticks since the shot gives 0.25, filling the bottom quarter.
			float per = 1;
			if (tickWas!=0)
				per = ((float) GamePlay.getTicks() - (float) tickWas) / (float) LevelGenerator.ticksDelay;
			if (per>1) per = 1;
			if (per<0) per = 0;	
						
			c.drawRect(GamePlay.pxToDp(10), startY+((endY-startY) * (1 - per)), GamePlay.pxToDp(40), endY,	myPaint);		
		}
	}
	
	/**
	 * Buttons for units other than the active one, and all buttons while the cooldown runs, are
	 * drawn at alpha 60.
	 */
	public void drawUnitsSelect(Canvas canvas) {
		if (availableUnits != null)	{
			for (int i = availableUnits.length - 1; i >= 0; i--)	{
				Paint paint = new Paint();
				if (activeBacteria != availableUnits[i].heroTypeNumber
						|| !canShot())
					paint.setAlpha(60);
				canvas.drawBitmap(availableUnits[i].img, availableUnits[i].posX,
						availableUnits[i].posY, paint);
			}
		}
	}
	
	/**
	 * Every button is checked and the last one reporting a type above -1 wins.
	 */
	public void touchSwitchUnit(float x,float y)
	{
		
		if (availableUnits != null) {
			for (int i = 0; i < availableUnits.length; i++) {
				int touchedType = availableUnits[i].checkTouch(x, y);
				if (touchedType > -1) {
					activeBacteria = touchedType;
				}
			}
		}
	}
	
	/**
	 * Decrements the counter as a side effect of drawing, e.g. starting at 1000, after 250 frames
	 * the green fill is 0.75 of the bar width.
	 */
	public void drawTimerBar(Canvas c){			
		ticksTillGameOver--;		
		float percentage = (float)ticksTillGameOver / LevelGenerator.ticksTillGameOver;
		
		
		// Once the counter goes below zero, gameOver is called on every later frame this bar is
		// drawn.
		if (percentage <0) {
			percentage=0;		
			LevelLogic levLog = LevelLogic.getPointerToSelf();
			levLog.gameOver();
		}
		// The counter can exceed the level start value through the tutorial increment or the
		// setter, so the fill is capped.
		if (percentage > 1) {
			percentage = 1;
		}
		
		percentageLeft = percentage;
		
		float barX = 70;		
		float barY = 10;
		
		float barWidth = 70;
		float barHeight = 8;
		
		Paint myPaint = new Paint();					
		myPaint.setColor(Color.rgb(0, 0, 0));
		c.drawRect(GamePlay.pxToDp(barX), GamePlay.pxToDp(barY), GamePlay.pxToDp(barX+barWidth), GamePlay.pxToDp(barY+barHeight),
			myPaint);					
		myPaint.setColor(Color.rgb(0, 255, 0));		
		c.drawRect(GamePlay.pxToDp(barX), GamePlay.pxToDp(barY), GamePlay.pxToDp(barX+barWidth*percentage), GamePlay.pxToDp(barY+barHeight),
				myPaint);		
		
	}
	
	/**
	 * Steering runs every call, even when the surface is not valid and nothing is drawn.
	 */
	public void updateScreen(){
		checkSideTouch();
				
		if (ourHolder.getSurface().isValid()){
		Canvas canvas = ourHolder.lockCanvas(); 	
		
		//draw background
		canvas.drawRGB(LevelGenerator.cR, LevelGenerator.cG, LevelGenerator.cB);		
		
		//draw spots
		FloatingSpot[] blueSpots = LevelGenerator.blueSpotArray;
		
		if (blueSpots!=null){
			for (int i=0;i<blueSpots.length;i++){
				FloatingSpot spot = blueSpots[i];
				if (spot!=null){
					spot.update();
					canvas.drawBitmap(spot.img, spot.posX, spot.posY, null);
				}
			}
		}
		
		// The second blue spot array is drawn over the first.
		blueSpots = LevelGenerator.blueSpotArray2;
		if (blueSpots!=null){
			for (int i=0;i<blueSpots.length;i++){
				FloatingSpot spot = blueSpots[i];
				if (spot!=null){
					spot.update();
					canvas.drawBitmap(spot.img, spot.posX, spot.posY, null);
				}
			}
		}
		
						
		FloatingSpot[] spots = LevelGenerator.spotsArray;
		if (spots!=null){
			for (int i=0;i<spots.length;i++){
				FloatingSpot spot = spots[i];
				if (spot!=null){
					spot.update();
					canvas.drawBitmap(spot.img, spot.posX, spot.posY, null);
				}
			}
		}		
		
		// Units with type 4 are targets, 6 black holes, type 0 with bacteria type 0 to 3 animated
		// sprites, other type 0 rotated sprites, and the rest plain bitmaps centred on their
		// position.
		for (int i=0;i<UnitsArray.getArrayLength();i++){			
			GameUnit unit = UnitsArray.getUnitByIndex(i);
			if (unit!=null){
				
				if (unit.unitTypeNumber == 4) {
					drawTarget(canvas, unit);
				} else if (unit.unitTypeNumber == 6) {
					drawBlackHole(canvas, unit);
				} else if (unit.unitTypeNumber == 0 && (unit.bacteriaType == 1 || unit.bacteriaType == 0 || unit.bacteriaType == 2|| unit.bacteriaType == 3)) {
					drawSnail(canvas, unit);
				} else if (unit.unitTypeNumber == 0){
					drawSamolet(canvas, unit);
				}
				else {
					float _x = unit.getX();
					float _y = unit.getY();
				
					canvas.drawBitmap(unit.img, GamePlay.pxToDpx(_x) - unit.img.getWidth()/2,
							GamePlay.pxToDpy(_y) - unit.img.getHeight()/2, null);
				}
			}
		}

		
		drawUnitsSelect(canvas);
		drawDelayBar(canvas);
		drawTimerBar(canvas);
		tutorial.drawTouchSquare(canvas);
		tutorial.drawPointer(canvas);
		// While the tutorial is showing, this increment cancels drawTimerBar's decrement, freezing
		// the timer.
		if(tutorial.drawTutorial(canvas))
			ticksTillGameOver++;		
		
		ourHolder.unlockCanvasAndPost(canvas);
		
		}
		
	}
	
	
	/**
	 * The matrix translates to the unit's top-left in screen space and scales and rotates about
	 * the bitmap centre in bitmap space.
	 */
	public void drawSamolet(Canvas canvas, GameUnit unit){
		
		
		int dx=(int)GamePlay.pxToDpx(unit.posX - unit.shapeX/2.0f);
		int dy=(int)GamePlay.pxToDpy(unit.posY - unit.shapeY/2.0f);

		Matrix matrix = new Matrix();
		matrix.preTranslate(dx, dy);
		matrix.preScale(unit.imgScale, unit.imgScale, unit.img.getWidth()/2, unit.img.getHeight()/2);
		matrix.preRotate(unit.angle, unit.img.getWidth()/2, unit.img.getHeight()/2);
		canvas.drawBitmap(unit.img, matrix, null);
		
	}
	
	
	/**
	 * The source rect is the current animation frame; the destination is the same size centred on
	 * the unit. Bacteria type 9 can draw a whole alternative bitmap instead, chosen by morganie.
	 */
	public void drawSnail(Canvas canvas, GameUnit unit){
		animation.calculateFrame(unit);
		float scaleOfImage=1;
		Rect dst = new Rect();
	    dst.set(animation.plistOffsetX,animation.plistOffsetY,animation.plistOffsetX+(int)(animation.fW/scaleOfImage),animation.plistOffsetY+(int)(animation.fH/scaleOfImage));
	    Rect dst2 = new Rect();
	    
	    int dx = (int) (GamePlay.pxToDpx(unit.posX) - ImageAnimation.getFrameWidth(unit)/2.0f);
		int dy = (int) (GamePlay.pxToDpy(unit.posY) - ImageAnimation.getFrameHeight(unit)/2.0f);
		
	    dst2.set(dx, dy, (int)(animation.fW/scaleOfImage)+dx, (int)(animation.fH/scaleOfImage)+dy);
	    if(unit.bacteriaType==9){
	    	
		    if(animation.morganie==2)
		    {
		    	canvas.drawBitmap(LoadingItems.bacteriasix, dx, dy, null);
		    }
		    else if(animation.morganie==1)
		    {
		    	canvas.drawBitmap(LoadingItems.bacteriaseven, dx, dy, null);
		    }
		    else{
		    	canvas.drawBitmap(unit.img,dst ,dst2 , null);
		    }
	    }else{
	    	canvas.drawBitmap(unit.img,dst ,dst2 , null);
	    }

	    // One frame step per draw, so animation speed follows the frame rate.
	    unit.frameCounter++;
	    
		
	}
	
	
	//for black hole bacteria
	public void drawBlackHole(Canvas c,GameUnit unit){
		
		float _x = unit.getX();
		float _y = unit.getY();
					
		_x = GamePlay.pxToDpx(_x) - unit.img.getWidth()/2;
		_y = GamePlay.pxToDpy(_y) - unit.img.getHeight()/2;
									
		Matrix matrix = new Matrix();
		matrix.preTranslate(_x, _y);
		matrix.preScale(unit.imgScale, unit.imgScale, unit.img.getWidth()/2, unit.img.getHeight()/2);
		matrix.preRotate(unit.angle, unit.img.getWidth()/2, unit.img.getHeight()/2);								
		
		unit.angle+=2;
		c.drawBitmap(unit.img, matrix, null);
	}
	
	//target with a colored circle by target type
	public void drawTarget(Canvas c,GameUnit unit){		
		Paint myPaint = new Paint();	
		
		if (unit.targetType==0)
			myPaint.setColor(Color.rgb(61, 255, 23));
		else if (unit.targetType==1)
			myPaint.setColor(Color.rgb(252, 207, 26));
		else		
			myPaint.setColor(Color.rgb(252, 86, 26));
		
		float _x = unit.getX();
		float _y = unit.getY();
					
		_x = GamePlay.pxToDpx(_x) - unit.img.getWidth()/2;
		_y = GamePlay.pxToDpy(_y) - unit.img.getHeight()/2;
						
		
		c.drawCircle(_x+GamePlay.pxToDp(38), _y+GamePlay.pxToDp(38), GamePlay.pxToDp(27)*unit.imgScale, myPaint);
		
		Matrix matrix = new Matrix();
		matrix.preTranslate(_x, _y);
		matrix.preScale(unit.imgScale, unit.imgScale, unit.img.getWidth()/2, unit.img.getHeight()/2);
		matrix.preRotate(unit.angle, unit.img.getWidth()/2, unit.img.getHeight()/2);								
		unit.angle+=2;
		c.drawBitmap(unit.img, matrix, null);
	}
	
	
	@Override
	public void run() {
		while (isRunning) {					
			if (!ourHolder.getSurface().isValid())
				continue;
		}		
	}
	
	
	/**
	 * Strictly greater: with delay 100 and a shot at tick 500, the next shot is allowed from tick
	 * 601.
	 */
	private boolean canShot(){
		 return ((GamePlay.getTicks() - tickWas>LevelGenerator.ticksDelay) || (tickWas == 0));			  
	}

	
	/**
	 * A touch in the bottom 20% of the screen spawns a hero at the touch x, 80 below the screen
	 * bottom in game coordinates, and restarts the cooldown.
	 */
	public void lowerFieldTouchChecking(float x,float y){
		float fieldHeight = (float)(GamePlay.getScreenHeight()*0.2);
		float startingHeight = GamePlay.getScreenHeight()-fieldHeight;
		
		 if (y>startingHeight && y<GamePlay.getScreenHeight() && canShot()){
			
			 GameUnit heroUnit = new GameUnit();
			 heroUnit.setUnitType(0);	
			 heroUnit.setHeroType(activeBacteria);				 
			 heroUnit.setCoord(GamePlay.DpxToPx(x), GamePlay.DpyToPx(GamePlay.getScreenHeight()+80));					 
			 					 			 			 			 
			 UnitsArray.addNewUnit(heroUnit);	
					 
			 tickWas=GamePlay.getTicks();
			 
			 tutorial.setUnitIsCreated(true);
			 ticksTillGameOver-=140; //time penalty for new bacteria
							
			 Sounds.playSound("touch");
		} 
	}
	
	/**
	 * Moves type 0 units with bacteria type 4 toward the held x by 3 per frame, tilting them by
	 * ±20. Within 10 of the target the whole method returns, so later units are not moved that
	 * frame.
	 */
	public void checkSideTouch(){
		if (sideTouched<0) return;			
		
		for (int i=0;i<UnitsArray.arrayLength;i++){
			GameUnit unit=UnitsArray.getUnitByIndex(i);
			if (unit!=null)					
			if (unit.unitTypeNumber==0){
				if (unit.bacteriaType==4){
					
					if (Math.abs(unit.posX-GamePlay.DpxToPx(sideTouched))<10) //-> small correction for shaking
						return;
					
					if (unit.posX<GamePlay.DpxToPx(sideTouched)){
						unit.posX+=3;
						unit.angle=20;
					}else{
						unit.posX-=3;
						unit.angle=-20;
					}					
				}						
			}			
		}				
	}		
	
	public void resetTutorialTouch(){
		tutorial.resetIsTouched();
	}

	
	float x;
	float y;
	
	/**
	 * Handles touches only while the game runs, sleeping 50 ms on each, and always returns true to
	 * consume the event. Press and move update sideTouched, and release clears it to -1.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		if (GamePlay.getGP().gameStateIsRunning()){		
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			tutorial.isTouched();
			x = event.getX();			
			y = event.getY();				
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// Unit taps, selector changes and spawning happen only when the level enables the
				// lower field.
				if (LevelGenerator.enableLowerField){					
					UnitsArray.unitsTouched(x, y);
					touchSwitchUnit(event.getX(), event.getY());
					lowerFieldTouchChecking(event.getX(), event.getY());						
				}
				sideTouched=(int)event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				sideTouched=(int)event.getX();
				break;
			case MotionEvent.ACTION_UP:
				sideTouched=-1;	
				break;
			default:
				break;
			}
		}					
		return true;
	}

	
	/**
	 * Drops references and the static pointer; updateScreen cannot be used afterwards because the
	 * holder is null.
	 */
	public void destroy(){
		this.tutorial=null;
		this.animation=null;
		this.ourHolder=null;
		
		if (availableUnits!=null)
		for (int i=0;i<availableUnits.length;i++){
			if (availableUnits[i]!=null)
				availableUnits[i].selfDestruct();
			availableUnits[i]=null;
		}
		
		pointerToSelf=null;
	}

}
