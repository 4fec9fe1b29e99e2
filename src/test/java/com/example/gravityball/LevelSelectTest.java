/*
 * Checks the level select: 45 numbered buttons in 15 rows of three under an ad view, locked levels
 * that open nothing, star icons for completed levels, and Back to the main menu.
 */
package com.example.gravityball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.ads.AdView;
import com.ixvabex.clashofthemicrobes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	AppDriver app;

	@After
	public void quit() {
		if (app != null) app.quit();
	}

	@Test
	public void gridOpensUnlockedLevelsShowsStarsAndGoesBack() {
		app = AppDriver.launch();
		app.click(R.id.bStart);
		TableLayout table = app.view(R.id.levelSelectTable);
		assertEquals(15, table.getChildCount());
		for (int level = 1; level <= 45; level++) {
			assertEquals(3, ((TableRow) table.getChildAt((level - 1) / 3)).getChildCount());
			assertEquals(Integer.toString(level), app.levelButton(level).getText().toString());
		}
		assertTrue(app.<android.widget.LinearLayout>view(R.id.linearTop).getChildAt(0) instanceof AdView);

		app.levelButton(2).performClick();
		app.follow();
		assertTrue("a locked level opens nothing", app.top() instanceof LevelSelect);

		// Level 1 completed with two stars, as its level-complete menu saves it.
		LoadingItems.completeLevel(1, 3);
		app.leave();
		// Leaving and returning brings the screen back to the front, after which the grid must
		// show the saved stars and open level 2.
		app.comeBack();
		// A saved value of 3 is two stars; index 2 is the button's right-hand drawable.
		assertEquals(R.drawable.twostars, shadowOf(app.levelButton(1).getCompoundDrawables()[2]).getCreatedFromResId());
		app.levelButton(2).performClick();
		app.follow();
		assertTrue(app.top() instanceof GamePlay);
		assertEquals(2, GamePlay.levelNumber);
		app.back();

		app.click(R.id.backButton);
		assertTrue(app.top() instanceof HelloWorld);
	}
}
