// Host stand-in (a renderer is not rebuilt here): under Robolectric a SurfaceView's holder has no
// Surface and no Canvas, so the game's drawing threads could not run. This shadow gives every
// SurfaceView a valid Surface and a Canvas on a Bitmap of the view's size (the display's before
// layout). Registered for every run in robolectric.properties.
package com.example.gravityball.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowGameSurfaceView extends ShadowSurfaceView {
	@RealObject private SurfaceView realView;
	private final Holder holder = new Holder();

	@Override
	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	public Holder getGameHolder() {
		return holder;
	}

	public class Holder extends FakeSurfaceHolder {
		private final Surface surface = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};
		/** The bitmap the frames are drawn on, and what the last posted frame drew. */
		public volatile Bitmap frame;
		public volatile String lastFrame = "";
		public volatile Canvas lastCanvas;

		@Override
		public Surface getSurface() {
			return surface;
		}

		@Override
		public Rect getSurfaceFrame() {
			DisplayMetrics metrics = realView.getResources().getDisplayMetrics();
			return realView.getWidth() > 0 ? new Rect(0, 0, realView.getWidth(), realView.getHeight())
					: new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
		}

		@Override
		public Canvas lockCanvas() {
			Rect size = getSurfaceFrame();
			Bitmap bitmap = frame;
			if (bitmap == null || bitmap.getWidth() != size.width() || bitmap.getHeight() != size.height())
				frame = bitmap = Bitmap.createBitmap(size.width(), size.height(), Bitmap.Config.ARGB_8888);
			// Without pixels (the default graphics mode) a frame is recorded as text; each starts afresh.
			if (Shadow.extract(bitmap) instanceof ShadowLegacyBitmap) Shadow.<ShadowBitmap>extract(bitmap).setDescription("");
			return new Canvas(bitmap);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			lastCanvas = canvas;
			if (Shadow.extract(frame) instanceof ShadowLegacyBitmap) lastFrame = Shadow.<ShadowBitmap>extract(frame).getDescription();
		}
	}
}
