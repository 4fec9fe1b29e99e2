/*
 * Robolectric tests that drive the shop through AppDriver: each saves a coin count, opens the shop
 * from the main menu, presses buy buttons, then checks the static LoadingItems state, the price
 * labels and, in some tests, the effect after a relaunch or a level start.
 */
package com.example.gravityball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixvabex.clashofthemicrobes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	AppDriver app;

	@After
	public void quit() {
		if (app != null) app.quit();
	}

	String text(int id) {
		return app.<TextView>view(id).getText().toString();
	}

	/**
	 * Saves the coins before launch so the app starts with them, then asserts that the shop button
	 * really opened the Shop screen.
	 */
	AppDriver openShop(int coins) {
		AppDriver.saved("money", coins);
		app = AppDriver.launch();
		app.click(R.id.bShop);
		assertTrue(app.top() instanceof Shop);
		return app;
	}

	@Test
	public void microbeUpgradeTakesItsPriceAndIsKeptAfterARestart() {
		openShop(100);
		assertEquals("Coins: 100", text(R.id.moneyLeft));
		assertEquals("x 10", text(R.id.siUGPrice));
		app.click(R.id.buyUpgradeGreenMicrob);
		assertEquals(90, LoadingItems.money);
		assertEquals("Coins: 90", text(R.id.moneyLeft));
		assertEquals("x 20", text(R.id.siUGPrice));
		assertTrue(shadowOf(Sounds.soundPool).wasResourcePlayed(R.raw.money));
		// The other three upgrades also cost 10 each, so 90 - 30 leaves 60.
		app.click(R.id.buyUpgradeSnail);
		app.click(R.id.buyUpgradeRed);
		app.click(R.id.buyUpgradeMedusa);
		assertEquals(60, LoadingItems.money);

		// A fresh launch must reload the coins and each of the four units' absorption, which one
		// upgrade raised from 1 to 1.05.
		app.quit();
		app = AppDriver.launch();
		assertEquals(60, LoadingItems.money);
		for (int unit = 0; unit < 4; unit++) assertEquals(1.05f, LoadingItems.absorbtion[unit], 1e-6);
	}

	@Test
	public void reloadUpgradeShortensTheReloadInPlay() {
		openShop(100);
		app.click(R.id.buyDecreaseDelay);
		assertEquals(90, LoadingItems.money);
		// The reload percent drops from 100 to 95, and the next price rises from 10 to 15.
		assertEquals(95, LoadingItems.shootingDelayPercent);
		assertEquals("x 15", text(R.id.siDDPrice));
		app.click(R.id.backButton);
		app.click(R.id.bStart);
		app.levelButton(1).performClick();
		app.follow();
		assertEquals(76, LevelGenerator.ticksDelay);
	}

	@Test
	public void unlockOpensTheNextLevelInTheLevelSelect() {
		openShop(60);
		app.click(R.id.buyUnlockLevel);
		// Unlocking costs 50 (60 - 50 = 10); levels[1] set to 1 is what opens level 2.
		assertEquals(10, LoadingItems.money);
		assertEquals(1, LoadingItems.levels[1]);
		app.click(R.id.backButton);
		app.click(R.id.bStart);
		app.levelButton(2).performClick();
		app.follow();
		assertTrue(app.top() instanceof GamePlay);
		assertEquals(2, GamePlay.levelNumber);
	}

	@Test
	public void tooFewCoinsOrASoldOutItemChangeNothing() {
		// Nine coins are below every price tried here (10, 10, 50), so all three purchases are
		// refused.
		openShop(9);
		app.click(R.id.buyUpgradeGreenMicrob);
		app.click(R.id.buyDecreaseDelay);
		app.click(R.id.buyUnlockLevel);
		assertEquals(9, LoadingItems.money);
		assertEquals(1f, LoadingItems.absorbtion[0], 0);
		assertEquals(100, LoadingItems.shootingDelayPercent);
		assertEquals(0, LoadingItems.levels[1]);
		assertEquals("Coins: 9", text(R.id.moneyLeft));

		// Six red upgrades exhaust the item, and the extra coins make sure that only the sold-out
		// state can block the purchase.
		for (int i = 0; i < 6; i++) LoadingItems.upgradeAbsorbtionRedMicrob();
		LoadingItems.addMoney(1000);
		app.leave();
		app.comeBack();
		app.click(R.id.backButton);
		app.click(R.id.bShop);
		assertEquals("Sold out", text(R.id.siURPrice));
		app.click(R.id.buyUpgradeRed);
		assertEquals(1009, LoadingItems.money);
	}
}
