/*
 * Checks rules straight on units, buttons and menus while nothing else moves them: touches,
 * enemies and black holes on each kind of microbe, how targets shrink and die, samolet steering,
 * that every level builds, and how stars, coins and upgrades add up. The units array is emptied
 * first, so only units made in a test take part.
 */
package com.example.gravityball;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the game rests on, on level 1 with its thread stopped (the app left). */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	AppDriver app;

	@Before
	public void openLevelAndStopItsThread() {
		app = AppDriver.playLevel(1);
		app.leave();
		UnitsArray.clearArray();
	}

	@After
	public void quit() {
		app.quit();
	}

	GameUnit hero(int type, float x, float y) {
		GameUnit u = new GameUnit();
		// Unit type 0 is a microbe; the hero type picks its kind, used here as 0 green, 1 snail, 2
		// red, 3 medusa, 4 samolet.
		u.setUnitType(0);
		u.setHeroType(type);
		u.setCoord(x, y);
		UnitsArray.addNewUnit(u);
		return u;
	}

	@Test
	public void touchesAndCollisionsTreatEachMicrobeByItsKind() {
		GameUnit green = hero(0, 100, 100), snail = hero(1, 200, 100), samolet = hero(4, 300, 100);
		UnitsArray.unitsTouched(GamePlay.pxToDpx(100), GamePlay.pxToDpy(100));
		assertNull("a touched microbe dies", UnitsArray.getUnitByIndex(green.getIndexInArray()));
		UnitsArray.unitsTouched(GamePlay.pxToDpx(300), GamePlay.pxToDpy(100));
		assertSame(samolet, UnitsArray.getUnitByIndex(samolet.getIndexInArray()));
		UnitsArray.unitsTouched(GamePlay.pxToDpx(200), GamePlay.pxToDpy(100));
		float before = snail.posY;
		for (int i = 0; i < 50; i++) snail.update();
		// The bound is 50 updates times 3, less 20: moving under 130 means the snail slowed.
		assertTrue("a touched snail slows", before - snail.posY < 50 * 3 - 20);
		assertTrue("a touched snail lives", UnitsArray.getUnitByIndex(snail.getIndexInArray()) == snail);
		// Only the lowest three quarters of the screen's height take touches on units.
		GameUnit low = hero(0, 160, 400);
		UnitsArray.unitsTouched(GamePlay.pxToDpx(160), GamePlay.pxToDpy(400));
		assertSame(low, UnitsArray.getUnitByIndex(low.getIndexInArray()));

		GameUnit enemy = new GameUnit();
		enemy.setUnitType(5);
		GameUnit red = hero(2, 50, 50), medusa = hero(3, 60, 50);
		// Enemy type 5 kills a medusa but not a red microbe.
		red.collisionWith(5, enemy);
		medusa.collisionWith(5, enemy);
		assertSame("red microbes survive enemies", red, UnitsArray.getUnitByIndex(red.getIndexInArray()));
		assertNull(UnitsArray.getUnitByIndex(medusa.getIndexInArray()));

		GameUnit hole = app.game().levGen.createBlackHole(10, 20), exit = app.game().levGen.createBlackHole(250, 300);
		hole.setTeleportUnit(exit);
		// Collision type 6 moves the microbe to the hole's teleport exit at 250, 300; put back on
		// the hole, a second collision leaves it at 10, 20.
		red.collisionWith(6, hole);
		assertEquals(250, red.posX, 0);
		assertEquals(300, red.posY, 0);
		red.setCoord(10, 20);
		red.collisionWith(6, hole);
		assertEquals("one teleport a microbe", 10, red.posX, 0);
	}

	@Test
	public void targetsShrinkByTheEatersAbsorbtionAndDieBelowAFifth() {
		GameUnit target = app.game().levGen.makeTarget(100, 100, 0, 0.4f);
		UnitsArray.addNewUnit(target);
		target.imgScale = 0.4f;
		LoadingItems.absorbtion[0] = 1.5f;
		// With absorbtion 1.5 a green microbe takes 0.03 off; the expected values fit a step of
		// 0.02 times the eater's absorbtion, added instead when a red microbe eats or the target's
		// type is 2.
		target.collisionWith(0, hero(0, 0, 0));
		assertEquals(0.4f - 0.03f, target.imgScale, 1e-5);
		target.collisionWith(0, hero(2, 0, 0));
		assertEquals("a red microbe feeds a target", 0.39f, target.imgScale, 1e-5);
		target.targetType = 2;
		target.collisionWith(0, hero(0, 0, 0));
		assertEquals("a changed target grows from the others", 0.42f, target.imgScale, 1e-5);
		target.imgScale = 0.21f;
		target.targetType = 0;
		int kills = LevelGenerator.levelLogic.totalKills;
		// At 0.21 the target stays above a fifth; one more bite takes it to 0.18, and the next
		// update removes it and counts a kill.
		target.update();
		assertSame(target, UnitsArray.getUnitByIndex(target.getIndexInArray()));
		target.collisionWith(0, hero(0, 0, 0));
		target.update();
		assertNull(UnitsArray.getUnitByIndex(target.getIndexInArray()));
		assertEquals(kills + 1, LevelGenerator.levelLogic.totalKills);

		GameUnit boss = app.game().levGen.makeTarget(100, 100, 2, 0.5f);
		boss.boss = true;
		boss.imgScale = 0.49f;
		// 0.49 plus 0.03 would pass the boss's starting size of 0.5, so it stops there.
		boss.collisionWith(0, hero(0, 0, 0));
		assertEquals("a boss never outgrows its size", 0.5f, boss.imgScale, 1e-6);
	}

	@Test
	public void samoletSteersTowardTheHeldFinger() {
		GameUnit samolet = hero(4, 100, 300);
		MySurface surface = app.game().ourSurfaceView;
		// Leaving paused the game, so the state is set to Running by hand.
		GamePlay.gameState = GamePlay.States.Running;
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, GamePlay.pxToDpx(200), 10, 0));
		surface.checkSideTouch();
		// A finger right of the samolet moves it 3 to the right and tilts it to 20; left of it, 3
		// back and -20.
		assertEquals(103, samolet.posX, 0);
		assertEquals(20, samolet.angle);
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, GamePlay.pxToDpx(50), 10, 0));
		surface.checkSideTouch();
		assertEquals(100, samolet.posX, 0);
		assertEquals(-20, samolet.angle);
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, GamePlay.pxToDpx(50), 10, 0));
		surface.checkSideTouch();
		assertEquals("no finger, no steering", 100, samolet.posX, 0);
	}

	@Test
	public void everyLevelBuildsButtonsTargetsATimerAndAKillGoal() {
		// Each level is rebuilt in place, prepareToRestart before createLevel.
		for (int level = 1; level <= LoadingItems.total_levels; level++) {
			GamePlay.levelNumber = level;
			app.game().levGen.prepareToRestart();
			app.game().levGen.createLevel();
			assertTrue("level " + level, LevelGenerator.availableUnits.length > 0);
			assertTrue("level " + level, AppDriver.count(4) > 0);
			assertTrue("level " + level, LevelGenerator.levelLogic.finishKillCondition > 0);
			assertEquals("level " + level, LevelGenerator.ticksTillGameOver, app.game().ourSurfaceView.ticksTillGameOver);
			assertTrue(LevelGenerator.gold >= LevelGenerator.silver && LevelGenerator.silver >= LevelGenerator.bronze);
		}
	}

	@Test
	public void starsNeedMoreThanTheirThresholdAndRewardsCountOnlyNewStars() {
		LevelCompleteMenu menu = GamePlay.levelCompleteMenu;
		// A star needs strictly more than its threshold: exactly gold gives 2, one more gives 3,
		// exactly bronze gives none.
		assertEquals(2, menu.calculateStars(LevelGenerator.gold));
		assertEquals(3, menu.calculateStars(LevelGenerator.gold + 1));
		assertEquals(0, menu.calculateStars(LevelGenerator.bronze));

		// levels[] stores stars plus one; a first two-star run pays 4 coins, a worse one-star run
		// pays 1 and keeps 3, and a three-star run pays 2.
		menu.levelCompleteResults(1, LevelGenerator.silver + 1);
		assertEquals(3, LoadingItems.levels[1]);
		assertEquals(2 + 2, LoadingItems.money);
		menu.levelCompleteResults(1, LevelGenerator.bronze + 1);
		assertEquals("a worse run keeps the best", 3, LoadingItems.levels[1]);
		assertEquals(4 + 1, LoadingItems.money);
		menu.levelCompleteResults(1, LevelGenerator.gold + 1);
		assertEquals(4, LoadingItems.levels[1]);
		assertEquals(5 + 1 + 1, LoadingItems.money);
		assertEquals(9, LoadingItems.rewardForLevel(25, 2, false));

		// Money stops at 0 instead of going below, and 20 upgrades leave the shooting delay at 10
		// percent.
		LoadingItems.addMoney(-100);
		assertEquals(0, LoadingItems.money);
		for (int i = 0; i < 20; i++) LoadingItems.upgradeShootingDelay();
		assertEquals(10, LoadingItems.shootingDelayPercent);
	}
}
