/*
 * A background spot that drifts at a fixed random velocity across the screen and wraps to the
 * opposite edge when it leaves. The constructor picks its position, speed and one of four shared
 * bitmaps by type. Then update is called repeatedly to move it.
 */
package com.example.gravityball;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class FloatingSpot extends View {
	public Bitmap img;
	public float posX, posY;
	public float directionX, directionY;
	public int type, size;
	private int screenWidth, screenHeight;
	
	public FloatingSpot(Context context) {
		super(context);
	}
	/**
	 * Each component starts in [0.4, 2.4) with a random sign. Only positive values pass the 0.2
	 * test, so only they are cut to 40%. The type factor and the final 0.8 then follow. For
	 * example, a draw of 0.5 gives 1.4, then 0.56, then 0.336 for type 2, then 0.2688 px per
	 * update.
	 */
	public FloatingSpot(Context context, int scrW, int scrH, int spotType) { // используем эти же растровые рисуники, что используются для игровых объектов, чтобы это не писать дважды.
		super(context);
		this.screenWidth = scrW;
		this.screenHeight = scrH;
		this.posX = (int) (Math.random() * (screenWidth+1));
		this.posY = (int) (Math.random() * (screenHeight+1));
		directionX = (float) ( Math.random() + 0.2);
		directionY = (float) ( Math.random() + 0.2);
		directionX *= 2;
		directionY *= 2;
		int sign = 1;
		if(Math.random() < 0.5) sign = -1;
		directionX *= sign;
		if(Math.random() > 0.5) sign = -1; else sign = 1;
		directionY *= sign;
		if(directionX > 0.2) directionX *= 0.4;
		if(directionY > 0.2) directionY *= 0.4;
		if( spotType == 1 ) {
			directionX *= 0.5;
			directionY *= 0.5;
		}
		if( spotType == 2 ) {
			directionX *= 0.6;
			directionY *= 0.6;
		}
		if( spotType == 3 ) {
			directionX *= 0.5;
			directionY *= 0.5;
		}
		directionX *= 0.8;
		directionY *= 0.8;
		// A type outside 0 to 3 leaves img null, and update would then fail on img's size.
		switch(spotType) {
			case 0: img = LoadingItems.whitespot; break;
			case 1: img = LoadingItems.blueclouda; break;
			case 2: img = LoadingItems.bluecloudb; break;
			case 3: img = LoadingItems.wspotbigger; break;
		}
	}
	public void setScreenSize(int scrW, int scrH) {
		screenWidth = scrW;
		screenHeight = scrH;
	}
	/**
	 * Crossing an edge moves the spot by the screen size plus its own size, so it re-enters just
	 * outside the other side. For example, with a width of 480 and an image 64 wide, posX 481
	 * moving right becomes -63.
	 */
	public void update() {
		posX += directionX; posY += directionY;
		if( posX > screenWidth && directionX > 0) { posX -= screenWidth; posX -= img.getWidth(); }
		if( posX < -img.getWidth() && directionX < 0) { posX += screenWidth; posX += img.getWidth(); }
		if( posY > screenHeight && directionY > 0) { posY -= screenHeight; posY -= img.getHeight(); }
		if( posY < -img.getHeight() && directionY < 0) { posY += screenHeight; posY += img.getHeight(); }
	}
	/**
	 * The bitmap is held by LoadingItems, so the spot only drops its reference and never recycles
	 * it.
	 */
	public void selfDestruct() { 
		if(img != null) img = null; 
	}
}
