package com.example.gravityball;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvabex.clashofthemicrobes.R;

/**
 * Spends coins: item 0 unlocks the next level, 1 shortens the reload, 2 to 5 strengthen the green
 * microbe, snail, red microbe and medusa (absorbtion 0 to 3).
 */
public class Shop extends Activity implements View.OnClickListener {

	private static final int unlockLevelPrice = 50;
	private static final int[] buyButtons = {R.id.buyUnlockLevel, R.id.buyDecreaseDelay,
			R.id.buyUpgradeGreenMicrob, R.id.buyUpgradeSnail, R.id.buyUpgradeRed, R.id.buyUpgradeMedusa};
	private static final int[] priceViews = {R.id.siUlPrice, R.id.siDDPrice, R.id.siUGPrice,
			R.id.siUSPrice, R.id.siURPrice, R.id.siUMPrice};
	private int[] delayPrices;
	private int[] upgradePrices;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoplayout);
		// Paired with LoadingItems.deleteActivity in onDestroy.
		LoadingItems.activeActivities++;
		delayPrices = getResources().getIntArray(R.array.decreaseDelay);
		upgradePrices = getResources().getIntArray(R.array.unitUpgrade);
		findViewById(R.id.backButton).setOnClickListener(this);
		for (int id : buyButtons) findViewById(id).setOnClickListener(this);
		updatePrices();
	}

	/**
	 * The first level from 1 to 44 not yet completed; completing it opens the one after it. 0 when
	 * none is left.
	 */
	private int levelToUnlock() {
		for (int n = 1; n < LoadingItems.total_levels; n++)
			if (LoadingItems.levels[n] == 0) return n;
		return 0;
	}

	/**
	 * The price of the item's next purchase, or -1 when it is sold out. The k-th upgrade bought
	 * costs entry k of its price array.
	 */
	private int price(int item) {
		if (item == 0) return levelToUnlock() > 0 ? unlockLevelPrice : -1;
		int[] prices = item == 1 ? delayPrices : upgradePrices;
		int k = item == 1 ? (100 - LoadingItems.shootingDelayPercent) / 5
				: Math.round((LoadingItems.absorbtion[item - 2] - 1) / 0.05f);
		return k < prices.length ? prices[k] : -1;
	}

	private void updatePrices() {
		for (int i = 0; i < priceViews.length; i++) {
			int price = price(i);
			((TextView) findViewById(priceViews[i])).setText(price < 0 ? "Sold out" : "x " + price);
		}
		((TextView) findViewById(R.id.moneyLeft)).setText(getString(R.string.moneyLeft, LoadingItems.money));
	}

	private void buy(int item) {
		int price = price(item);
		if (price < 0 || LoadingItems.money < price) return;
		LoadingItems.addMoney(-price);
		switch (item) {
		case 0: LoadingItems.completeLevel(levelToUnlock(), 1); break;
		case 1: LoadingItems.upgradeShootingDelay(); break;
		case 2: LoadingItems.upgradeAbsorbtionBacteriaGreen(); break;
		case 3: LoadingItems.upgradeAbsorbtionSnail(); break;
		case 4: LoadingItems.upgradeAbsorbtionRedMicrob(); break;
		case 5: LoadingItems.upgradeAbsorbtionMedusa(); break;
		}
		Sounds.playSound("money");
		updatePrices();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backButton) {
			finish();
			return;
		}
		for (int i = 0; i < buyButtons.length; i++)
			if (v.getId() == buyButtons[i]) buy(i);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Sounds.activityPause();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		Sounds.focusChanged(hasFocus);
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onDestroy() {
		LoadingItems.deleteActivity();
		super.onDestroy();
	}
}
