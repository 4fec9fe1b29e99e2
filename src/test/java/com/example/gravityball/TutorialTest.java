/*
 * Robolectric tests of the level tutorials: each test starts a level through AppDriver, waits on
 * game ticks, then checks which drawables the last frame names and the surface's ticksTillGameOver
 * countdown.
 */
package com.example.gravityball;

import static org.junit.Assert.*;

import com.ixvabex.clashofthemicrobes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
	AppDriver app;

	@After
	public void quit() {
		if (app != null) app.quit();
	}

	@Test
	public void firstLevelShowsItsPictureHoldingTheTimerThenGuidesTheFirstLaunch() {
		app = AppDriver.playLevel(1);
		MySurface surface = app.game().ourSurfaceView;
		// While the level 1 picture is up, the countdown stays at 3599 or above and no guide
		// finger is drawn.
		AppDriver.waitUntil("frames", () -> GamePlay.getTicks() > 10 && app.lastFrame().contains("drawable/tutoriala"));
		assertTrue("the timer holds", surface.ticksTillGameOver >= 3599);
		assertFalse(app.lastFrame().contains("drawable/finger"));

		// A first touch dismisses the picture, shows the finger and target square, and lets the
		// countdown start.
		app.touch(160, 100);
		AppDriver.waitUntil("the guide", () -> app.lastFrame().contains("drawable/finger"));
		assertTrue(app.lastFrame().contains("drawable/squaretocheck"));
		assertFalse(app.lastFrame().contains("drawable/tutoriala"));
		AppDriver.waitUntil("the timer runs", () -> surface.ticksTillGameOver < 3600);

		// A touch at 90 percent of the screen height launches, and two ticks later the guide is
		// gone.
		app.touch(160, GamePlay.getScreenHeight() * 0.9f);
		long launched = GamePlay.getTicks();
		AppDriver.waitUntil("frames after the launch", () -> GamePlay.getTicks() > launched + 2);
		assertFalse(app.lastFrame().contains("drawable/finger"));
		assertFalse(app.lastFrame().contains("drawable/squaretocheck"));
	}

	@Test
	public void onlyLevelsThatBringANewMicrobeShowAPicture() {
		app = AppDriver.playLevel(3);
		AppDriver.waitUntil("frames", () -> GamePlay.getTicks() > 5);
		assertFalse(app.lastFrame().contains("drawable/tutorial"));
		// With no picture holding it, the level 3 countdown is expected to be below 2300 after
		// five ticks.
		assertTrue(app.game().ourSurfaceView.ticksTillGameOver < 2300);

		// After three kills the test waits until count(4) reports two held-back targets; killing
		// those completes the level.
		AppDriver.killTargets(3);
		AppDriver.waitUntil("the held-back targets", () -> AppDriver.count(4) == 2);
		AppDriver.killTargets(2);
		AppDriver.waitUntil("level complete", () -> app.view(R.id.levelCompleteMenu).isShown());
		app.click(R.id.blcNextLevel);
		long next = GamePlay.getTicks();
		AppDriver.waitUntil("level 4's picture", () -> GamePlay.getTicks() > next + 2 && app.lastFrame().contains("drawable/tutorialb"));
		assertTrue(app.game().ourSurfaceView.ticksTillGameOver >= 2449);
	}
}
