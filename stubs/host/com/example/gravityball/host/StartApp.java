// Host stand-in for a device's launcher (the app runs under Robolectric here): starts the activity
// that the manifest's launcher intent names, lets its drawing threads run for a few seconds, lists
// the buttons on the screen and writes what the screen shows to target/screen.png.
// Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
package com.example.gravityball.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// What a device's media service would know of the app's sound files.
		for (java.lang.reflect.Field raw : Class.forName(app.getPackageName() + ".R$raw").getFields())
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
					+ raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(2000, 0));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
		Activity activity = controller.windowFocusChanged(true).get();
		Thread.sleep(3000);
		View root = activity.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		drawSurfaces(root, canvas);
		// The window's background lies over the surfaces; a device's compositor punches it through.
		activity.getWindow().setBackgroundDrawable(null);
		Bitmap views = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(views));
		canvas.drawBitmap(views, 0, 0, null);
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getClass().getSimpleName() + " started; screen written to target/screen.png");
		controller.pause().stop().destroy();
	}

	/** SurfaceViews draw on their own surface, beneath the window's views; each is listed with the buttons. */
	private void drawSurfaces(View view, Canvas canvas) {
		if (view instanceof SurfaceView) {
			ShadowGameSurfaceView.Holder holder = ((ShadowGameSurfaceView) Shadow.extract(view)).getGameHolder();
			int[] at = new int[2];
			view.getLocationInWindow(at);
			if (holder.frame != null) canvas.drawBitmap(holder.frame, at[0], at[1], null);
			System.out.println("surface " + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight());
		} else if (view.isClickable() && view.isShown()) {
			System.out.println("button " + view.getContentDescription());
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) drawSurfaces(((ViewGroup) view).getChildAt(i), canvas);
	}
}
