/*
 * Chooses the current sprite-sheet frame for a hero unit. It stores the frame's pixel offset in
 * plistOffsetX/Y and its size in fW/fH for the renderer to crop. calculateFrame dispatches on
 * bacteriaType. Each sheet is a grid whose column and row counts come from the static frame-size
 * methods, and most variants step through it using unit.frameCounter.
 */
package com.example.gravityball;

public class ImageAnimation {
	
	
	public int plistOffsetX = 0;
	public int plistOffsetY = 0;
	public float fW = 0;
	public float fH = 0;
	/**
	 * Set to 2 at green frame 5 with a 60% chance, then stepped down to 1 at frame 6 and 0 at
	 * frame 7.
	 */
	public int morganie = 0; 
	
	
	public ImageAnimation() {
		plistOffsetX = 0;
		plistOffsetY = 0;
	}
	/**
	 * Image width divided by the sheet's column count; for example, a 300 px green sheet with 5
	 * columns gives 60. Unknown variants use the whole image.
	 */
	public static float getFrameWidth(GameUnit unit){
		float hFrames = 1;
		switch(unit.bacteriaType) {
		case 0:
			hFrames = 5;
			break;
		case 1:
			hFrames = 5;
			break;
		case 2:
			hFrames = 6;
			break;
		case 3:
			hFrames = 5;
			break;
		case 4:
			hFrames = 6;
			break;
		default:
			break;
		}
		return unit.img.getWidth()/hFrames;
	}
	public static float getFrameHeight(GameUnit unit){
		float vFrames = 1;
		switch(unit.bacteriaType) {
		case 0:
			vFrames = 3;
			break;
		case 1:
			vFrames = 2;
			break;
		case 2:
			vFrames = 1;
			break;
		case 3:
			vFrames = 2;
			break;
		case 4:
			vFrames = 1;
			break;
		default:
			break;
		}
		return unit.img.getHeight()/vFrames;
	}
	
	/**
	 * Variant 4 and unknown variants get no update, so the offsets keep their previous values.
	 */
	public void calculateFrame(GameUnit unit) {
		if(unit.bacteriaType == 1) {
			snailAnimation(unit);
		}else if(unit.bacteriaType == 0) {
			bacteriagreenAnimation(unit);
		} else if(unit.bacteriaType == 2) {
			bacteriaredAnimation(unit);
		}
		if(unit.bacteriaType == 3) {
			medusaAnimation(unit);
		}
	}
	/**
	 * A 20-tick cycle showing each frame for 2 ticks, giving frames 0 to 9 in two rows of 5. For
	 * example, frameCounter 14 gives i = 7, which is row 1, column 2.
	 */
	private void medusaAnimation(GameUnit unit) {
		int animationTime = 20;
		fW = getFrameWidth(unit);
		fH =  getFrameHeight(unit);
		int i = unit.frameCounter%animationTime;
		i /=2;
		if(i>4) {
			 plistOffsetY = Math.round(fH);
			 plistOffsetX = Math.round((i-5)*fW);
		}
		else {
			 plistOffsetY = 0;
			 plistOffsetX = Math.round((i)*fW);
		}
	}
	/**
	 * Usually frame 0. With r above 0.96 (about 4% of calls), i = (r − 0.96) × 124 + 1 gives
	 * frames 1 to 5.
	 */
	private void bacteriaredAnimation(GameUnit unit) {
		
		fW = getFrameWidth(unit);
		fH =  getFrameHeight(unit);
		int i = 0;
		double r = Math.random();
		if(r > 0.96) {
			r -= 0.96;
			i =  (int)(r * 124) + 1;
		}
		plistOffsetX = Math.round(i*fW);
		plistOffsetY = 0;
	}
	/**
	 * A 30-tick cycle showing each frame for 3 ticks, giving 10 frames over two rows of 5.
	 */
	private void snailAnimation(GameUnit unit) {
		int animationTime = 30;
		fW = getFrameWidth(unit);
		fH =  getFrameHeight(unit);
		int i = unit.frameCounter%animationTime;
		i /=3;
		if(i>4) {
			 plistOffsetY = Math.round(fH);
			 plistOffsetX = Math.round((i-5)*fW);
		}
		else {
			 plistOffsetY = 0;
			 plistOffsetX = Math.round((i)*fW);
		}
	}
	/**
	 * 15 frames at 2 ticks each, in rows of 5. For example, frameCounter 23 gives i = 11, so row j
	 * = 2 and column 11 − 10 = 1.
	 */
	private void bacteriagreenAnimation(GameUnit unit) {
		
		int animationTime = 30;
		fW = getFrameWidth(unit);
		fH =  getFrameHeight(unit);
		int i = (unit.frameCounter%animationTime)/2;
		int j = i/5;
		plistOffsetY = Math.round(j*fH);
		plistOffsetX = Math.round(i*fW);
		plistOffsetX -= Math.round(j*5*fW);

		if(i == 7 && morganie > 0) {
			morganie = 0;
		}
		if(i == 6 && morganie > 1) {
			morganie = 1;
		}
		if(i == 5 && Math.random()>0.4) {
			morganie = 2;
		}
	
	}
	
	/**
	 * A fixed size chosen only by unitSubType; unitType is not read, and any subtype above 2 gets
	 * 130.
	 */
	public int getFrameHeight(int unitType, int unitSubType) {
		if(unitSubType == 0) {
			return 83;
		} else if(unitSubType==1) {
			return 130;
		} else  if(unitSubType==2) {
			return 103;
		}
		return 130;
	}
	public int getFrameWidth(int unitType, int unitSubType) {
		if(unitSubType == 0) {
			return 72;
		} else if(unitSubType==1) {
			return 130;
		} else  if(unitSubType==2) {
			return 85;
		}
		return 130;
	}
	public int getFrameSize(int unitType, int unitSubType) {
		return 130;
	}

}
