/*
 * Runs a live wallpaper whose engine redraws a clock face. The visibility and surface callbacks
 * record the holder, the size and whether the wallpaper is visible, and each of them calls
 * drawFrame. drawFrame paints one frame through AnalogClock and posts itself again a second later.
 * Everything runs on the main looper, so callbacks and drawing never overlap. The repost chain
 * stops once the engine is invisible or has no holder.
 */
package com.priteren.sporty.interactive.watchface.livewallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Date;

/**
 * The start that Android calls: its engine draws the AnalogClock face onto the wallpaper's
 * surface at once when visible, then once a second until it turns invisible or goes away.
 */
public class LiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	class ClockEngine extends Engine {
		private final Handler handler = new Handler(Looper.getMainLooper());
		/**
		 * One shared Runnable, so removeCallbacks can cancel exactly the pending redraw.
		 */
		private final Runnable drawRunner = this::drawFrame;
		final AnalogClock clock = new AnalogClock(LiveWallpaperService.this);
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		private final int[] colors = {Color.WHITE, Color.BLACK};
		private SurfaceHolder holder;
		private int width, height;
		private boolean visible;

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			drawFrame();
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			this.holder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			this.width = width;
			this.height = height;
			drawFrame();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.holder = null;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(drawRunner);
		}

		private void drawFrame() {
			// Dropping any queued redraw first keeps at most one pending, whether the timer or a
			// callback called drawFrame.
			handler.removeCallbacks(drawRunner);
			if (!visible || holder == null) {
				return;
			}
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					canvas.drawColor(Color.BLACK);
					// Centre and size come from the last onSurfaceChanged. A 480 by 480 surface
					// gives a centre of (240, 240) and a size of 432 from the integer arithmetic
					// 480*9/10.
					clock.config(width / 2f, height / 2f, Math.min(width, height) * 9 / 10, new Date(), paint,
							colors, true);
					clock.draw(canvas);
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			handler.postDelayed(drawRunner, 1000);
		}
	}
}
