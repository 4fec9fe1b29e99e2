/*
 * Plays levels through the real screens with AppDriver and checks the rules a player meets:
 * launching and reloading, eating targets, level completion with stars and coins, the game-over
 * and pause menus, and the last level. Each test starts from the main menu with playLevel, lets
 * the game's own thread run by waiting on conditions, and quits afterwards, since GamePlay,
 * LoadingItems and Sounds keep static state that would otherwise reach the next test.
 */
package com.example.gravityball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.ixvabex.clashofthemicrobes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	AppDriver app;

	@After
	public void quit() {
		// Null when a test failed before launching; quit first leaves the app, which stops the
		// game's thread, then destroys every screen.
		if (app != null) app.quit();
	}

	int screenHeight() {
		return GamePlay.getScreenHeight();
	}

	@Test
	public void launchedMicrobeEatsATargetAndKillsReleaseTheHeldBackOne() {
		app = AppDriver.playLevel(1);
		MySurface surface = app.game().ourSurfaceView;
		// Level 1 starts with three targets and 3600 ticks on its timer; the tick count shows the
		// game thread is running.
		AppDriver.waitUntil("the level's targets", () -> AppDriver.count(4) == 3 && GamePlay.getTicks() > 3);
		assertEquals(3600, surface.ticksTillGameOver);
		assertTrue("units keep a size", GamePlay.imgScale > 0);

		app.touch(80, screenHeight() * 0.9f);
		assertEquals(1, AppDriver.count(0));
		assertTrue(shadowOf(Sounds.soundPool).wasResourcePlayed(R.raw.touch));
		// The launch must take at least 140 ticks off the level's remaining time.
		assertTrue(surface.ticksTillGameOver <= 3600 - 140);
		// A frame with the dark red rectangle means the reload is under way; a touch during it
		// must neither launch nor change tickWas from the first launch.
		AppDriver.waitUntil("the reload bar", () -> app.drewRect(android.graphics.Color.rgb(200, 0, 0)));
		long shotAt = surface.tickWas;
		app.touch(160, screenHeight() * 0.9f);
		assertEquals("still reloading", 1, AppDriver.count(0));
		assertEquals(shotAt, surface.tickWas);

		// The launched microbe reaches a target on its own; one eaten target counts as one kill
		// and plays the eat effect.
		AppDriver.waitUntil("the target eaten", () -> AppDriver.count(4) == 2);
		assertEquals(1, LevelGenerator.levelLogic.totalKills);
		assertTrue(shadowOf(Sounds.soundPool).wasResourcePlayed(R.raw.eat));

		// Removing the two left empties the field, and one more target then appears, so the level
		// keeps running instead of completing.
		AppDriver.killTargets(2);
		AppDriver.waitUntil("the held-back target", () -> AppDriver.count(4) == 1);
		assertEquals(GamePlay.States.Running, GamePlay.gameState);
	}

	@Test
	public void topButtonSwitchesTheMicrobeToLaunch() {
		app = AppDriver.playLevel(4);
		MySurface surface = app.game().ourSurfaceView;
		ButtonToSwitchUnit snail = surface.availableUnits[1];
		assertEquals(1, snail.heroTypeNumber);
		// activeBacteria is 0 at the start; a touch at the top over the snail's button selects it,
		// and the next launch makes a microbe with bacteriaType 1.
		assertEquals(0, surface.activeBacteria);
		app.touch(snail.posX + 5, 5);
		assertEquals(1, surface.activeBacteria);
		app.touch(160, screenHeight() * 0.9f);
		AppDriver.waitUntil("a snail", () -> AppDriver.count(0) == 1);
		for (int i = 0; i < UnitsArray.arrayLength; i++)
			if (UnitsArray.getUnitByIndex(i) != null && UnitsArray.getUnitByIndex(i).unitTypeNumber == 0)
				assertEquals(1, UnitsArray.getUnitByIndex(i).bacteriaType);
	}

	@Test
	public void levelCompleteShowsStarsSavesCoinsAndOffersNextRestartAndMenu() {
		app = AppDriver.playLevel(1);
		// A touch high on the surface, clear of the launch field near the bottom.
		app.touch(160, 50);
		AppDriver.waitUntil("the level's targets", () -> AppDriver.count(4) == 3);
		AppDriver.killTargets(3);
		// Three kills bring in one held-back target; killing it too completes level 1.
		AppDriver.waitUntil("the held-back target", () -> AppDriver.count(4) == 1);
		AppDriver.killTargets(1);
		AppDriver.waitUntil("level complete", () -> app.view(R.id.levelCompleteMenu).isShown());
		assertEquals(GamePlay.States.LevelComplete, GamePlay.gameState);
		// Little time has passed, so the time left reads between 90 and 99 percent; three stars
		// are saved as 4 under level1, and the reward of five coins becomes the stored money.
		assertTrue(app.<android.widget.TextView>view(R.id.lciPercentLeft).getText().toString().matches("Time left: 9\\d%"));
		assertEquals(R.drawable.threestars, shadowOf(app.<android.widget.TextView>view(R.id.lciReq3).getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals("x 5", app.<android.widget.TextView>view(R.id.lciReward).getText().toString());
		assertEquals(5, app.top().getSharedPreferences("label", 0).getInt("money", 0));
		assertEquals(4, app.top().getSharedPreferences("label", 0).getInt("level1", 0));

		app.click(R.id.blcNextLevel);
		assertEquals(2, GamePlay.levelNumber);
		assertEquals(GamePlay.States.Running, GamePlay.gameState);
		assertFalse(app.view(R.id.levelCompleteMenu).isShown());
		// Next Level rebuilds on the same screen: level 2 starts with three targets and more than
		// 1900 ticks.
		assertTrue(app.game().ourSurfaceView.ticksTillGameOver > 1900);
		assertEquals(3, AppDriver.count(4));

		AppDriver.killTargets(3);
		AppDriver.waitUntil("level 2 complete", () -> app.view(R.id.levelCompleteMenu).isShown());
		app.click(R.id.blcRestart);
		assertEquals(2, GamePlay.levelNumber);
		assertEquals(3, AppDriver.count(4));
		assertEquals(GamePlay.States.Running, GamePlay.gameState);

		AppDriver.killTargets(3);
		AppDriver.waitUntil("level 2 complete again", () -> app.view(R.id.levelCompleteMenu).isShown());
		app.click(R.id.blcMenu);
		assertTrue(app.top() instanceof LevelSelect);
		// levels[2] turns nonzero once level 2 is completed.
		assertTrue(LoadingItems.levels[2] > 0);
	}

	@Test
	public void aLevelOpenedTwiceByADoubleTapClosesBothGames() {
		app = AppDriver.playLevel(1);
		// Back returns to the level select; two quick taps then start two games, and the second is
		// opened by hand from the select's next started activity. Two Backs must close both and
		// leave the same select on top.
		app.back();
		Activity select = app.top();
		app.levelButton(1).performClick();
		app.levelButton(1).performClick();
		app.follow();
		app.open(shadowOf(select).getNextStartedActivity());
		app.back();
		app.back();
		assertSame(select, app.top());
	}

	@Test
	public void survivingALevelsCompletionTimerCompletesIt() {
		app = AppDriver.playLevel(1);
		app.touch(160, 50);
		// With the completion timer set low, reaching it must complete the level rather than end
		// it.
		LevelGenerator.levelLogic.setTimerCompleteCondition(0.1f);
		AppDriver.waitUntil("level complete", () -> GamePlay.gameState != GamePlay.States.Running);
		assertEquals(GamePlay.States.LevelComplete, GamePlay.gameState);
	}

	@Test
	public void lastLevelHasNoNextLevel() {
		app = AppDriver.playLevel(45);
		AppDriver.waitUntil("the targets", () -> AppDriver.count(4) > 0);
		// One kill short of the goal, so removing a single target completes level 45.
		LevelGenerator.levelLogic.totalKills = LevelGenerator.levelLogic.finishKillCondition - 1;
		AppDriver.killTargets(1);
		AppDriver.waitUntil("level complete", () -> app.view(R.id.levelCompleteMenu).isShown());
		assertFalse(app.view(R.id.blcNextLevel).isShown());
		assertTrue(app.view(R.id.blcRestart).isShown());
	}

	/** Leaves the level 15 ticks, set while its thread is stopped (the app left, then resumed). */
	void runOutOfTime() {
		// Leaving pauses the game, so on return the pause menu shows and Resume restarts play with
		// only 15 ticks left.
		app.leave();
		app.game().ourSurfaceView.setTicksTillGameOver(15);
		app.comeBack();
		app.click(R.id.bResume);
	}

	@Test
	public void timeRunningOutEndsTheGameAndTryAgainRebuildsTheLevel() {
		app = AppDriver.playLevel(1);
		app.touch(160, 50);
		runOutOfTime();
		AppDriver.waitUntil("game over", () -> app.view(R.id.gameOverMenu).isShown());
		assertEquals(GamePlay.States.GameOver, GamePlay.gameState);
		assertTrue(shadowOf(Sounds.soundPool).wasResourcePlayed(R.raw.gameover));
		// Frames already under way may still report the end; leaving the app stops its thread.
		app.leave();
		app.comeBack();

		// Try Again rebuilds level 1 with its three targets and a timer above 3000 ticks.
		app.click(R.id.bgoTryAgain);
		assertFalse(app.view(R.id.gameOverMenu).isShown());
		assertEquals(3, AppDriver.count(4));
		long ticks = GamePlay.getTicks();
		AppDriver.waitUntil("play resumes", () -> GamePlay.getTicks() > ticks + 5);
		assertEquals(GamePlay.States.Running, GamePlay.gameState);
		assertTrue(app.game().ourSurfaceView.ticksTillGameOver > 3000);

		runOutOfTime();
		AppDriver.waitUntil("game over again", () -> app.view(R.id.gameOverMenu).isShown());
		app.leave();
		app.comeBack();
		app.click(R.id.bgoMenu);
		assertTrue(app.top() instanceof LevelSelect);
	}

	@Test
	public void pauseStopsTheGameAndItsMenuResumesRestartsAndLeaves() throws Exception {
		app = AppDriver.playLevel(1);
		app.touch(160, 50);
		AppDriver.waitUntil("a few frames", () -> GamePlay.getTicks() > 5);
		app.click(R.id.bPause);
		assertEquals(GamePlay.States.Paused, GamePlay.gameState);
		assertTrue(app.view(R.id.pauseMenu).isShown());
		assertEquals("Level 1", app.<android.widget.TextView>view(R.id.biLevel).getText().toString());
		assertEquals("x 0", app.<android.widget.TextView>view(R.id.biCoins).getText().toString());
		long ticks = GamePlay.getTicks();
		// At most one tick may pass, for a frame already under way when the pause came.
		Thread.sleep(200);
		assertTrue("no ticks pass", GamePlay.getTicks() <= ticks + 1);

		app.click(R.id.bResume);
		assertFalse(app.view(R.id.pauseMenu).isShown());
		AppDriver.waitUntil("play resumes", () -> GamePlay.getTicks() > ticks + 5);

		app.touch(80, screenHeight() * 0.9f);
		assertEquals(1, AppDriver.count(0));
		app.click(R.id.bPause);
		// Restart from the pause menu removes the launched microbe and refills the timer to at
		// least 3599 ticks.
		app.click(R.id.bRestart);
		assertEquals(0, AppDriver.count(0));
		assertTrue(app.game().ourSurfaceView.ticksTillGameOver >= 3599);
		assertEquals(GamePlay.States.Running, GamePlay.gameState);

		app.leave();
		// Leaving the app pauses the game on its own, and coming back shows the pause menu.
		assertEquals(GamePlay.States.Paused, GamePlay.gameState);
		app.comeBack();
		assertTrue(app.view(R.id.pauseMenu).isShown());
		app.click(R.id.bMainMenu);
		assertTrue(app.top() instanceof LevelSelect);
	}
}
