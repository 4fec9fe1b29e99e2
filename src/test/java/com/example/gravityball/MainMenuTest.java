/*
 * Checks the main menu: the launcher opens it with its buttons, moving background and music, its
 * mute buttons swap icons and are remembered after a restart, Exit frees the shared bitmaps and
 * sounds, and music keeps playing between the app's own screens. The first test checks that each
 * field of the R class names the same resource in the built package.
 */
package com.example.gravityball;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.widget.ImageButton;

import com.ixvabex.clashofthemicrobes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	AppDriver app;

	@After
	public void quit() {
		if (app != null) app.quit();
	}

	@Test
	public void everyCommittedResourceIdNamesThatResourceInTheBuiltPackage() throws Exception {
		Resources res = AppDriver.app().getResources();
		for (Class<?> type : R.class.getClasses()) {
			// Styleable fields hold arrays and attribute indexes rather than resource ids, so they
			// are checked apart below.
			if (type == R.styleable.class) continue;
			for (Field f : type.getFields()) {
				int id = f.getInt(null);
				// Message and expected value are the same type/name text, so a failure names the
				// field that points at another resource.
				assertEquals(type.getSimpleName() + "/" + f.getName(), type.getSimpleName() + "/" + f.getName(),
						res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
			}
		}
		assertArrayEquals(new int[] {R.attr.buttonBarStyle, R.attr.buttonBarButtonStyle}, R.styleable.ButtonBarContainerTheme);
	}

	@Test
	public void launcherOpensTheMenuWithItsMovingBackgroundAndMusic() {
		app = AppDriver.launch();
		assertTrue(app.top() instanceof HelloWorld);
		for (int id : new int[] {R.id.bStart, R.id.bShop, R.id.bExit, R.id.bMuteMusic, R.id.bMuteSound})
			assertTrue(app.view(id).isShown());
		MyBringBackSurface background = (MyBringBackSurface) app.<android.widget.LinearLayout>view(R.id.linearForCanvas).getChildAt(0);
		com.example.gravityball.host.ShadowGameSurfaceView.Holder holder = AppDriver.holder(background);
		// The holder's lastFrame text names the drawables of the last frame drawn, so the wait
		// passes once the background draws them.
		AppDriver.waitUntil("a background frame", () -> holder.lastFrame.contains("drawable/wspotbigger"));
		assertTrue(holder.lastFrame.contains("drawable/bigbg"));
		assertTrue(Sounds.music.isPlaying());
	}

	@Test
	public void muteButtonsSwapIconsStopSoundAndAreRememberedAfterARestart() {
		app = AppDriver.launch();
		app.click(R.id.bMuteMusic);
		app.click(R.id.bMuteSound);
		assertEquals(R.drawable.musiciconmute, shadowOf(app.<ImageButton>view(R.id.bMuteMusic).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.soundiconmute, shadowOf(app.<ImageButton>view(R.id.bMuteSound).getDrawable()).getCreatedFromResId());
		assertFalse(Sounds.music.isPlaying());
		Sounds.playSound("touch");
		// A muted effect must not reach the SoundPool.
		assertFalse(shadowOf(Sounds.soundPool).wasResourcePlayed(R.raw.touch));

		// A fresh launch must read both mute flags back from the preferences.
		app.quit();
		app = AppDriver.launch();
		assertTrue(Sounds.muteMusic && Sounds.muteSound);
		assertEquals(R.drawable.musiciconmute, shadowOf(app.<ImageButton>view(R.id.bMuteMusic).getDrawable()).getCreatedFromResId());
		assertFalse(Sounds.music.isPlaying());

		app.click(R.id.bMuteMusic);
		app.click(R.id.bMuteSound);
		assertTrue(Sounds.music.isPlaying());
		Sounds.playSound("touch");
		assertTrue(shadowOf(Sounds.soundPool).wasResourcePlayed(R.raw.touch));
		assertEquals(R.drawable.soundicon, shadowOf(app.<ImageButton>view(R.id.bMuteSound).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void exitFinishesTheMenuAndFreesTheSharedResources() {
		app = AppDriver.launch();
		app.click(R.id.bExit);
		// Exit leaves no screen, unloads the bitmaps and releases the soundtrack.
		assertTrue(app.screens.isEmpty());
		assertFalse(LoadingItems.isLoaded);
		assertNull(LoadingItems.bigbg);
		assertNull(Sounds.music);
	}

	@Test
	public void musicKeepsPlayingBetweenTheAppsScreensAndPausesWhenTheAppLeaves() {
		app = AppDriver.launch();
		app.click(R.id.bStart);
		assertTrue(app.top() instanceof LevelSelect);
		assertTrue(Sounds.music.isPlaying());
		// Opening the level select kept the music going; leaving the app pauses it and coming back
		// starts it again.
		app.leave();
		assertFalse(Sounds.music.isPlaying());
		app.comeBack();
		assertTrue(Sounds.music.isPlaying());
	}
}
