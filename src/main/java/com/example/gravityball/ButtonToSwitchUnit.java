/*
 * A game-over overlay menu.
 */
package com.example.gravityball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvabex.clashofthemicrobes.R;

public class ButtonToSwitchUnit extends View {
	public Bitmap img;
	public float posX, posY;
	public float scale,scaleX, scaleY; // размер получаемого изображения ( используется для возможности уменьшить размер картинки )
	public int heroTypeNumber;
	
	/**
	 * Both constructors ignore any passed context and use GamePlay.getGP(), so GamePlay.init must
	 * already have run.
	 */
	public ButtonToSwitchUnit(Context c) {
		super(GamePlay.getGP());
	}
	public ButtonToSwitchUnit(int uTypeNumber) {
		super(GamePlay.getGP());
		this.heroTypeNumber = uTypeNumber;
		selectImage();
	}
	
	public void create(float positionX, float positionY) {
		posX = positionX;
		posY = positionY;
	}
	
	private void selectImage() {
		switch(heroTypeNumber) {
			case 0: img = BitmapFactory.decodeResource(getResources(), R.drawable.bacteriagreensmaller); break;
			case 1: img = BitmapFactory.decodeResource(getResources(), R.drawable.bacteriasnail); break;
			case 2: img = BitmapFactory.decodeResource(getResources(), R.drawable.bacteriared); break;
			case 3: img = BitmapFactory.decodeResource(getResources(), R.drawable.medusa); break;
			case 4: img = BitmapFactory.decodeResource(getResources(), R.drawable.samolet); break;
			// A number outside 0 to 4 shows the type 0 picture, but heroTypeNumber keeps its value
			// and checkTouch still returns it.
			default: img = BitmapFactory.decodeResource(getResources(), R.drawable.bacteriagreensmaller); break;
		}
	}
	
	/**
	 * A touch hits when posX < touch X < posX + width: with width 60 and posX 100, X 130 gives 0 <
	 * 30 (hit) and X 160 gives 30 (miss). The vertical test compares with the bitmap height alone,
	 * without posY. This reads img, so it must not run after selfDestruct.
	 */
	public int checkTouch(float posTouchX, float posTouchY) {
		if(Math.abs(posTouchX-posX - img.getWidth()/2) < img.getWidth()/2 && posTouchY<img.getHeight())
			return heroTypeNumber;
		else return -1;
	}
	
	public void selfDestruct() {
		if(img != null) {
			img.recycle();
			img = null;
		}
	}

}
