/*
 * Renders one wallpaper frame to an image. The test fakes battery, memory and storage, starts the
 * real service's engine on a BitmapSurfaceHolder, lets one timed redraw run and saves the newest
 * bitmap as a PNG. NATIVE graphics mode makes Robolectric actually paint pixels, so the bitmap
 * holds a real image rather than only a drawing history.
 */
package com.priteren.sporty.interactive.watchface.livewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.BatteryManager;
import android.os.Environment;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The example that stands in for the phone and the wallpaper host: it starts the real wallpaper
 * service, hands its engine a bitmap surface, and writes the second frame to target/wallpaper.png.
 * Run it with: mvn -q test -Dtest=WallpaperPreview
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPreview {

	@Test
	public void preview() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
		battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
		app.sendStickyBroadcast(battery);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3 GiB free of 8 GiB, so 62.5% of memory is in use.
		memory.availMem = 3L << 30;
		memory.totalMem = 8L << 30;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// 300 of 1000 blocks are free, so 70% is in use.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 300, 300);

		WallpaperService.Engine engine = Robolectric.setupService(LiveWallpaperService.class).onCreateEngine();
		BitmapSurfaceHolder holder = new BitmapSurfaceHolder(480, 480);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 480);
		engine.onVisibilityChanged(true);
		// Runs the redraw queued by the first frame, so the saved image is frame 2.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			// bitmap is the surface from the latest lockCanvas. The quality of 100 is ignored for
			// PNG, which is lossless.
			holder.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
