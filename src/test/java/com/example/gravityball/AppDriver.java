package com.example.gravityball;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.example.gravityball.host.ShadowGameSurfaceView;
import com.ixvabex.clashofthemicrobes.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a user does: the launcher activity first, then each screen the app opens or
 * finishes, with the lifecycle calls the system would make.
 */
class AppDriver {
	final ArrayList<ActivityController<? extends Activity>> screens = new ArrayList<>();

	/** Saved progress, as an earlier run of the app leaves it in the preferences. */
	static void saved(String key, int value) {
		app().getSharedPreferences("label", 0).edit().putInt(key, value).commit();
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the app from the launcher entry of its manifest. */
	static AppDriver launch() {
		// The host's part: the platform's media info for the soundtrack, so MediaPlayer.create works.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName()
				+ "/" + R.raw.soundtrack), new ShadowMediaPlayer.MediaInfo(2000, 0));
		AppDriver driver = new AppDriver();
		driver.open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
		return driver;
	}

	Activity top() {
		return screens.get(screens.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	<T extends View> T view(int id) {
		return (T) top().findViewById(id);
	}

	GamePlay game() {
		return (GamePlay) top();
	}

	void open(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			ActivityController<? extends Activity> previous = screens.isEmpty() ? null : screens.get(screens.size() - 1);
			if (previous != null) previous.pause();
			screens.add(Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true));
			if (previous != null) previous.stop();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks a shown view of the top screen and follows the screen it opens or finishes. */
	void click(int id) {
		View v = view(id);
		assertTrue("view shown", v.isShown());
		v.performClick();
		follow();
	}

	/** From the main menu through Start and the level's button in the level select. */
	static AppDriver playLevel(int level) {
		if (level > 1) saved("level" + (level - 1), 1);
		AppDriver app = launch();
		app.click(R.id.bStart);
		app.levelButton(level).performClick();
		app.follow();
		return app;
	}

	/** The level's button in the level select's rows of three. */
	android.widget.Button levelButton(int level) {
		android.view.ViewGroup row = (android.view.ViewGroup) this.<android.view.ViewGroup>view(R.id.levelSelectTable).getChildAt((level - 1) / 3);
		return (android.widget.Button) row.getChildAt((level - 1) % 3);
	}

	/** Units of a type (0 microbes, 4 targets) now in the field. */
	static int count(int unitType) {
		int n = 0;
		for (int i = 0; i < UnitsArray.arrayLength; i++) {
			GameUnit u = UnitsArray.getUnitByIndex(i);
			if (u != null && u.unitTypeNumber == unitType) n++;
		}
		return n;
	}

	/** Kills n of the targets in the field, as a microbe eating them does. */
	static void killTargets(int n) {
		for (int i = 0; i < UnitsArray.arrayLength && n > 0; i++) {
			GameUnit u = UnitsArray.getUnitByIndex(i);
			if (u != null && u.unitTypeNumber == 4) {
				u.selfDestruct();
				n--;
			}
		}
	}

	/** The system Back key. */
	void back() {
		top().onBackPressed();
		follow();
	}

	void follow() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(top()).getNextStartedActivity();
		if (next != null) open(next);
		else if (top().isFinishing()) close();
	}

	/** The top screen goes: the one below it comes back, as the system does on finish or Back. */
	void close() {
		ActivityController<? extends Activity> closing = screens.remove(screens.size() - 1);
		closing.pause();
		if (!screens.isEmpty()) screens.get(screens.size() - 1).restart().resume().windowFocusChanged(true);
		closing.stop().destroy();
	}

	boolean away;

	/** The user leaves the app (Home) and, with comeBack, returns to it. */
	void leave() {
		screens.get(screens.size() - 1).windowFocusChanged(false).pause().stop();
		away = true;
	}

	void comeBack() {
		screens.get(screens.size() - 1).restart().resume().windowFocusChanged(true);
		away = false;
	}

	/** Ends the app: every screen is left and destroyed, top first. */
	void quit() {
		if (!away && !screens.isEmpty()) leave();
		while (!screens.isEmpty()) screens.remove(screens.size() - 1).destroy();
	}

	/** A finger pressed and lifted on the game surface at x, y. */
	void touch(float x, float y) {
		View surface = game().ourSurfaceView;
		long now = SystemClock.uptimeMillis();
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	/** The stand-in holder a SurfaceView draws its frames on. */
	static ShadowGameSurfaceView.Holder holder(View surface) {
		return ((ShadowGameSurfaceView) Shadow.extract(surface)).getGameHolder();
	}

	/** What the game surface drew on its last frame. */
	String lastFrame() {
		return holder(game().ourSurfaceView).lastFrame;
	}

	/** Whether the game surface's last frame drew a rectangle of that colour. */
	boolean drewRect(int color) {
		ShadowCanvas canvas = Shadow.extract(holder(game().ourSurfaceView).lastCanvas);
		for (int i = 0; i < canvas.getRectPaintHistoryCount(); i++)
			if (canvas.getDrawnRect(i).paint.getColor() == color) return true;
		return false;
	}

	/** Lets the game's own thread run until the condition holds, handling its messages. */
	static void waitUntil(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
