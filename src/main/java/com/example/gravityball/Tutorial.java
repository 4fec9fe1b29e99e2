package com.example.gravityball;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * On the level where a microbe's button first appears, shows that microbe's picture until the
 * screen is touched; then a square marks its button and a finger points into the launch field
 * until the first launch.
 */
public class Tutorial {
	/** tutorialLevels[i] is the level that introduces hero type i. */
	private static final int[] tutorialLevels = {1, 4, 6, 21, 31};
	private boolean touched = false;
	private boolean unitIsCreated = false;

	/**
	 * The hero type introduced on the current level, or -1. Read at draw time, since "Next level"
	 * keeps the same surface.
	 */
	private int newUnitType() {
		for (int i = 0; i < tutorialLevels.length; i++)
			if (tutorialLevels[i] == GamePlay.levelNumber) return i;
		return -1;
	}

	public boolean drawTutorial(Canvas c) {
		int type = newUnitType();
		if (type < 0 || touched) return false;
		Bitmap[] pictures = {LoadingItems.tutoriala, LoadingItems.tutorialb, LoadingItems.tutorialc,
				LoadingItems.tutoriald, LoadingItems.tutoriale};
		Bitmap p = pictures[type];
		c.drawBitmap(p, (GamePlay.getScreenWidth() - p.getWidth()) / 2f,
				(GamePlay.getScreenHeight() - p.getHeight()) / 2f, null);
		return true;
	}

	private boolean guiding() {
		return touched && !unitIsCreated && newUnitType() >= 0;
	}

	public void drawTouchSquare(Canvas c) {
		ButtonToSwitchUnit[] buttons = MySurface.getPointerToSelf().availableUnits;
		if (!guiding() || buttons == null) return;
		Bitmap square = LoadingItems.squaretocheck;
		for (ButtonToSwitchUnit b : buttons) {
			if (b != null && b.heroTypeNumber == newUnitType())
				c.drawBitmap(square, b.posX + (b.img.getWidth() - square.getWidth()) / 2f,
						b.posY + (b.img.getHeight() - square.getHeight()) / 2f, null);
		}
	}

	public void drawPointer(Canvas c) {
		if (!guiding()) return;
		Bitmap finger = LoadingItems.finger;
		float fieldHeight = GamePlay.getScreenHeight() * 0.2f;
		c.drawBitmap(finger, (GamePlay.getScreenWidth() - finger.getWidth()) / 2f,
				GamePlay.getScreenHeight() - (fieldHeight + finger.getHeight()) / 2f, null);
	}

	public void isTouched() {
		touched = true;
	}

	public void resetIsTouched() {
		touched = false;
		unitIsCreated = false;
	}

	public void setUnitIsCreated(boolean created) {
		unitIsCreated = created;
	}
}
