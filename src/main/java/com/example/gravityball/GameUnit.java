/*
 * Models one playfield object: its position, per-tick speed, sprite, hitbox and scale, plus the
 * rules for how it reacts to touches and collisions. setUnitType configures a unit by kind, and
 * for heroes it also goes through setHeroType and applyHeroStats. After that, update is called
 * each tick to move the unit and apply per-kind rules. checkIfTouched and collisionWith change the
 * unit's state in response to input and contacts. Removal goes through selfDestruct, which asks
 * UnitsArray to drop the unit at its stored indexInArray.
 */
package com.example.gravityball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvabex.clashofthemicrobes.R;

import java.util.Random;

public class GameUnit extends View {

	/**
	 * Partner unit for a black hole: a hero that collides with this unit is moved to the partner's
	 * position.
	 */
	private GameUnit teleportUnit;
	
	/**
	 * Hitbox half-extents: checkIfTouched accepts a point closer than shapeX to posX and closer
	 * than shapeY to posY, so the box is twice these sizes.
	 */
	public float shapeX;
	public float shapeY;
	public UnitType type;
	public Bitmap img;
	/**
	 * Added to posX/posY in every update; a negative speedY moves the unit up the screen.
	 */
	public float speedX;
	public float speedY;
	public float teleportX = 0;
	public float teleportY = 0;


	/**
	 * Read by ImageAnimation to choose the sprite frame; nothing in this class changes it.
	 */
	public int frameCounter;

	/**
	 * Index of type in UnitType, set together with type: 0 Hero, 4 FinishMark, 5 Enemy, 6
	 * BlackHole.
	 */
	int unitTypeNumber;
	public boolean boss = false;
	
	
	/**
	 * Hero variant from 0 to 4; it selects sprite, speed, animation and how the hero reacts to a
	 * touch.
	 */
	public int bacteriaType = 0;
	/**
	 * Ends of a moveBy path; the far-off start value keeps update's turnaround test from matching
	 * before moveBy sets real ends.
	 */
	private float destinationX;
	private float destinationY;
	private float movedFromX;
	private float movedFromY;
	/**
	 * Makes a unit react to its first touch only.
	 */
	private boolean alreadyTouched = false;
	/**
	 * -1 lets a FinishMark grow back toward defaultScale; a positive value removes it once
	 * imgScale falls below 0.2.
	 */
	public int goingToDieAfter;
	/**
	 * Range for the random roll in update that can make a FinishMark changeable; 0 turns the roll
	 * off.
	 */
	public int targetIsChangable = 0;
	/**
	 * Extra downward drift added to posY each tick, used by the snail hero (type 1).
	 */
	private float inertnostj = 0;
	private boolean teleported = false;
	public int makeUnitIn = 0;
	public int supposedWidth = 0;
	
	
	private boolean slowDown = false;

	enum UnitType {Hero, SideUnit, Blockade, DestructableBlockade, FinishMark,Enemy, BlackHole};
	float posY;
	float posX;
	int angle;
	public float imgScale;
	public float defaultScale;
	/**
	 * Position in UnitsArray; selfDestruct removes the unit by this index, so it must be kept up
	 * to date.
	 */
	int indexInArray;
	public float creationDelay;
	public GameUnit() {
		super(GamePlay.getGP()); // For instanse surface view
		
		posY = 0;
		posX = 0;
		type = UnitType.Hero;
		unitTypeNumber = 0;
		img = BitmapFactory.decodeResource(getResources(),
				R.drawable.bacteria);
		
		angle = 0;
		imgScale = 1.0f;
		goingToDieAfter = -1;
		defaultScale = 1.0f;
		destinationX = -10000;
		destinationY = -10000;
		creationDelay = 1.0f;
	}
	public GameUnit(Context context) {
		super(context);
	}
	public void setHeroType(int sType) {
		bacteriaType = sType;
		applyHeroStats();
	}
	/**
	 * Sets sprite, upward speed and hitbox for the current bacteriaType; sprites come from
	 * LoadingItems, so those must already be loaded. Case 0 leaves creationDelay as it is, and
	 * only the default case takes the hitbox from the image size.
	 */
	public void applyHeroStats(){
		switch(bacteriaType) {
		case 0:
			this.img = LoadingItems.microbsgreen;
			this.speedX = 0;
			this.speedY = -5;
			this.shapeX = this.img.getWidth();
			this.shapeY = this.img.getHeight();
			this.shapeX = 52;
			this.shapeY = 54;
			break;
		case 1:
			this.img = LoadingItems.snails;
			this.speedX = 0;
			this.speedY = -3;
			creationDelay = 1.5f;
			this.shapeX = 50;
			this.shapeY = 70;
			break;
		case 2:
			this.img = LoadingItems.redmicrobs;
			this.speedX = 0;
			this.speedY = -5;
			creationDelay = 1.0f;
			this.shapeX = 58;
			this.shapeY = 70;
			break;
		case 3:
			this.img = LoadingItems.medusi;
			this.speedX = 0;
			this.speedY = -8;
			creationDelay = 1.0f;
			this.shapeX = 48;
			this.shapeY = 80;
			break;
		case 4:
			this.img = LoadingItems.samolet;
			this.speedX = 0;
			this.speedY = -3.5f;
			creationDelay = 1.0f;
			this.shapeX = 52;
			this.shapeY = 69;
			break;
		default:
			this.img = LoadingItems.bacteriagreensmaller;
			this.speedX = 0;
			this.speedY = -2;
			creationDelay = 1.0f;
			this.shapeX = this.img.getWidth();
			this.shapeY = this.img.getHeight();
			break;
		}
	}
	public void setTargetChangable(int value) {
		targetIsChangable = value;
	}
	
	/**
	 * Converts the touch point from dp to px before comparing it with the pixel position. On a hit
	 * it returns 1 and calls unitTouched, which acts only once per unit.
	 */
	public int checkIfTouched(float x, float y) {
		
		x = GamePlay.DpxToPx(x);
		y = GamePlay.DpyToPx(y);
		if (		(Math.abs(x-posX) < this.shapeX) &&					//  czy X classu dotknięty
					(Math.abs(y-posY)<this.shapeY) &&					// czy Y classu dotknięty
					(GamePlay.pxToDpy(y) < GamePlay.screenHeight*0.75) 	// czy Y dotknięcia wyżej niż 75% danych
				) {
			unitTouched();
			return 1;
		}
		else {
			return 0;
		}
	}
	/**
	 * Only heroes react: a snail starts slowing down, the plane (type 4) ignores the touch, and
	 * every other variant is destroyed.
	 */
	private void unitTouched() {
		if(alreadyTouched == false) {
			alreadyTouched = true;
			if(unitTypeNumber == 0) {
				switch(bacteriaType){
					case 1:
						slowDown();
						break;
					case 4:
						break;
					default:
						selfDestruct();
						break;
				}
				
			}
		}
	}
	private void slowDown() {
		slowDown = true;
	}
	/**
	 * Values of 7 or more are ignored. A FinishMark (4) starts at scale 0, so update grows it in
	 * from nothing.
	 */
	public void setUnitType(int t) {
		if(t<UnitType.values().length)
		{
			this.type = UnitType.values()[t];
			this.unitTypeNumber = t;
			switch(t){
			case 0:
				this.applyHeroStats();
				break;
			case 1:
				this.img = BitmapFactory.decodeResource(getResources(),
						R.drawable.bacteria);
				this.shapeX = this.img.getWidth();
				this.shapeY = this.img.getHeight();
				
				break;
			case 2:
				this.img = BitmapFactory.decodeResource(getResources(),
						R.drawable.bacteria);
				shapeX = img.getWidth();
				shapeY = img.getHeight();
				break;
			case 3:
				this.img = BitmapFactory.decodeResource(getResources(),
						R.drawable.bacteria);
				this.shapeX = this.img.getWidth();
				this.shapeY = this.img.getHeight();
				break;
			case 4:
				this.img = BitmapFactory.decodeResource(getResources(),
						R.drawable.foodtransparent);
				this.imgScale = 0;
				this.shapeX = 75;
				this.shapeY = 75;
				break;
			case 5:
				this.img = BitmapFactory.decodeResource(getResources(),
						R.drawable.enemyred);
				this.shapeX = 73;
				this.shapeY = 20;
				break;
			case 6:
				this.img = BitmapFactory.decodeResource(getResources(),
						R.drawable.blackhole);
				this.shapeX = 47;
				this.shapeY = 47;
				break;	
			}
		}
	}
	
	public int getUnitTypeNumber() {
		return this.unitTypeNumber;
	}
	public int getImgWidth() {
		return	img.getWidth();
	}
	public int getImgHeight() {
		return	img.getHeight();
	}
	public void setCoord(float x, float y) {
		this.posX =x;
		this.posY =y;
	}
	public float getX() {
		return this.posX;
	}
	public float getY() {
		return this.posY;
	}

    // 0 - unchangable
    // 1 - changable
    // 2 - visible
	public int targetType = 0;
	public int targetTransState = 0;
	/**
	 * Counts down from the visible state; targetTransState is not reset when it turns visible, so
	 * from 101 it takes 161 calls to reach -60 and go back to unchangeable.
	 */
	public void decrementTargetState() {
		targetTransState--;
		if(targetTransState <= -60) {
			targetType = 0;
			targetTransState = 0;
		}
	}
	public void incrementTargetState() {
		targetTransState++;
		if(targetTransState > 100) {
			targetType = 2;
		}
	}

	/**
	 * While slowDown is set, drift rises by 0.03 per tick up to 3.0, about 100 ticks, and then
	 * falls back at the same rate. With the snail's speedY of -3, full drift makes vertical motion
	 * zero.
	 */
	private void inertnostjCalculating() {
		if(slowDown) {
			if(inertnostj < 3.0f) {
				inertnostj += 0.03;
			} else {
				slowDown = false;
			}
		} else {
			if(inertnostj > 0) {
				inertnostj -= 0.03;
			}
		}
		
	}
	public void update() {
		
		if(this.type == UnitType.Hero) {
			if(img!= null) {
				// A hero is removed once it has moved a full image height above the top edge.
				if(posY < -img.getHeight()) 
				{
					selfDestruct();
				}
			}
			if(this.bacteriaType == 4) {
				angle = 0;
			}
			
		}
		if(this.type == UnitType.FinishMark) {
			// A boss target also regrows slowly, by 0.0005 per tick, on top of the 0.04 step below
			// while goingToDieAfter is -1.
			if(boss == true) {
				if(imgScale < defaultScale) {
					imgScale += 0.0005f;
				}
			} 
			if(goingToDieAfter == -1) {
				if(imgScale < defaultScale) {
					imgScale +=0.04;
				}
			} else {
				if(goingToDieAfter >0) {
					if(imgScale < 0.2) {
						selfDestruct();
					}
				}
			}
			// nextInt(n) returns 0 to n-1, so a roll of 1 happens with chance 1/n per tick (1 in
			// 50 for n = 50). Otherwise the visibility state machine advances.
			if(targetIsChangable > 0) {
			    Random randomGenerator = new Random();
			    int randomInt = randomGenerator.nextInt(targetIsChangable);
			    if(randomInt == 1) {
			    	if(this.targetType == 0) {
				    	targetType = 1;
				    } 
			    } else {
			    	if(targetType == 1) {
			    		incrementTargetState();
			    	} else if(targetType == 2){
			    		decrementTargetState();
			    	}
			    }
				
			}
		}
			// Movement and turnaround apply to every unit type, not only heroes.
			posX += speedX;
			posY += speedY + inertnostj;
			if(this.bacteriaType == 1) {
				inertnostjCalculating();
			}
			// some movement:
			if(Math.abs(posX - destinationX)<2 && Math.abs(posY - destinationY)<2) { // should change direction:
				// Swaps the path ends and reverses the speed, so the unit moves back and forth
				// between the two points for as long as it lives.
				float temp = destinationX;
				destinationX = movedFromX;
				movedFromX = temp;
				
				temp = destinationY;
				destinationY = movedFromY;
				movedFromY = temp;
				
				speedX = speedX * (-1);
				speedY = speedY * (-1);
				
			}
		
	}
	/**
	 * Speed is the offset divided by ticksTime, which must be positive; for example, mX = 100 over
	 * 50 ticks gives speedX 2.
	 */
	public void moveBy(float mX, float mY, int ticksTime, boolean repeat) {
		this.movedFromX = this.posX;
		this.movedFromY = this.posY;
		this.destinationX = this.movedFromX + mX;
		this.destinationY = this.movedFromY + mY;
		this.speedX = (destinationX - movedFromX)/(ticksTime);
		this.speedY = (destinationY - movedFromY)/(ticksTime);
		
		
	}
	public void setIndexInArray(int i) {
		this.indexInArray = i;
	}
	public int getIndexInArray() {
		return this.indexInArray;
	}
	
	/**
	 * Removing a FinishMark reports the kill to level logic, and the death sound plays only when
	 * posY > 0.
	 */
	public void selfDestruct() {
		if(this.unitTypeNumber == 4) {
			if(LevelGenerator.levelLogic != null) {
				LevelGenerator.levelLogic.targetKilledEvent();
			}
		}
		if(posY > 0) {
			Sounds.playSound("death");
		}
		UnitsArray.killUnitByIndex(this.indexInArray);
	}
	/**
	 * Red heroes (type 2) reverse the direction. For a target in state 0 or 1, a red hero grows it
	 * by 0.02 (0.013 for a boss), and other heroes shrink it by 0.02 × absorbtion. In state 2 the
	 * roles swap, with a step of 0.03. For example, absorbtion 2 from a green hero takes 0.04 off.
	 * Growth is capped at 1.5, or at defaultScale for a boss.
	 */
	public void makeSmaller(int withBacteriaType) {
		float inverser = 1;
		float absorbtion = LoadingItems.absorbtion[withBacteriaType];

		if(withBacteriaType == 2) {
			inverser = -1;
		}
		if(withBacteriaType == 1) {
			absorbtion = (float) (absorbtion*0.9);
		}
		if(this.boss == true) {
			absorbtion *= 0.65f;
		}

		if(targetType == 0 || targetType== 1) {
			if(inverser==-1) {
				absorbtion = this.boss ? 0.65f : 1;
			}
			imgScale -= 0.02 * inverser * absorbtion;
		} else {
			if(inverser==1) {
				absorbtion = this.boss ? 0.65f : 1;
			}
			imgScale += 0.03 * inverser * absorbtion;
		}
		if(imgScale > 1.5 && this.boss == false) {
			imgScale = 1.5f;
		} else if(this.boss == true) {
			if(imgScale > defaultScale){
				imgScale = defaultScale;
			} 
		}
	}
	public void setTeleportUnit(GameUnit unit) {
		this.teleportUnit = unit;
	}
	public GameUnit getTeleportUnit() {
		return this.teleportUnit;
	}
	
	/**
	 * A hero hitting a target resizes it and marks it to die once small. An enemy kills any hero
	 * except red. A black hole teleports a hero once, and only if a partner unit has been set.
	 */
	public void collisionWith(int withType, GameUnit withUnit) {
		///hero
		if(this.unitTypeNumber == 4 && withType == 0) {
			Sounds.playSound("eat");
			makeSmaller(withUnit.bacteriaType);
			this.goingToDieAfter = 1;
		} else if(this.unitTypeNumber == 0 && withType == 5) {
			if(bacteriaType != 2) {
				selfDestruct();
			}
		} else if(this.unitTypeNumber==0 && withType == 6) {
			if(teleported == false) {
				GameUnit teleportTo = withUnit.getTeleportUnit();
				if(teleportTo != null) {
					teleported = true;
					this.posX = teleportTo.posX;
					this.posY = teleportTo.posY;
					Sounds.playSound("teleport");
				}
			}
		}
	}
	
}
