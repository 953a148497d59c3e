/*
 * Checks the wallpaper end to end. phone() fixes the time, battery, memory and storage, and each
 * test writes preferences and then starts the engine on a 480 by 480 BitmapSurfaceHolder. Each
 * nextFrame lets the one-second redraw run once, so the newest canvas can be checked. The helpers
 * read drawn text, arcs and drawable names back from Robolectric's canvas shadow, so the
 * assertions test what was drawn rather than pixels.
 */
package com.priteren.sporty.interactive.watchface.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The wallpaper as Android joins it: the service's engine draws AnalogClock on the host's surface. */
@RunWith(RobolectricTestRunner.class)
// Instrumented, the clock reads Robolectric's settable time, so the text it draws is known.
@Config(instrumentedPackages = "com.priteren.sporty.interactive.watchface.livewallpaper")
public class LiveWallpaperServiceTest {
	private static final String[] WEATHER_ICONS = {"sun", "partlycloud", "cloud", "cloud_night", "broken_cloud",
			"thunderstorm", "showrs", "snow", "night", "wind"};
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Shared by start() and frame(), so every engine frame lands here.
	 */
	private final BitmapSurfaceHolder holder = new BitmapSurfaceHolder(480, 480);
	private LiveWallpaperService.ClockEngine engine;

	@Before
	public void phone() {
		Calendar monday = Calendar.getInstance();
		monday.set(2026, Calendar.DECEMBER, 7, 0, 5, 7);
		// Robolectric's settable clock is fixed at a Monday, 00:05:07 local time, so the day and
		// the digital time that get drawn are known.
		SystemClock.setCurrentTimeMillis(monday.getTimeInMillis());
		battery(37);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 1 GiB free of 4 GiB means 75% used, which is the text ramUsed expects.
		memory.availMem = 1L << 30;
		memory.totalMem = 4L << 30;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		// 100 blocks with 40 free leaves 60 used, so storageUsedInLayoutTwo expects 60%.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
	}

	private void battery(int level) {
		Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
		intent.putExtra(BatteryManager.EXTRA_LEVEL, level);
		intent.putExtra(BatteryManager.EXTRA_SCALE, 100);
		// The broadcast is sticky, so a later read of ACTION_BATTERY_CHANGED still gets the newest
		// level, and a call made mid-test changes the next frame.
		app.sendStickyBroadcast(intent);
	}

	private void set(String file, String key, Object value) {
		if (value instanceof Integer) {
			// commit writes synchronously, so the next frame drawn already reads the new value.
			app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, (Integer) value).commit();
		} else {
			app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, (String) value).commit();
		}
	}

	private void start() {
		engine = (LiveWallpaperService.ClockEngine) Robolectric.setupService(LiveWallpaperService.class)
				.onCreateEngine();
		engine.onSurfaceCreated(holder);
		// This call draws nothing yet because visible is still false. onVisibilityChanged(true)
		// then draws frame 1 and queues the next one.
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, 480, 480);
		engine.onVisibilityChanged(true);
	}

	private void nextFrame() {
		// Advancing the main looper by a second runs the queued drawRunner once, which draws one
		// frame and queues another.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	private ShadowCanvas frame() {
		return shadowOf(holder.frames.get(holder.frames.size() - 1));
	}

	private List<String> texts() {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < frame().getTextHistoryCount(); i++) {
			texts.add(frame().getDrawnTextEvent(i).text);
		}
		return texts;
	}

	private boolean drew(String drawable) {
		// The trailing space keeps round_marker from matching inside round_marker_shadow.
		return ((ShadowLegacyCanvas) frame()).getDescription().contains("drawable/" + drawable + " ");
	}

	private ShadowCanvas.TextHistoryEvent text(String text) {
		for (int i = 0; i < frame().getTextHistoryCount(); i++) {
			if (frame().getDrawnTextEvent(i).text.equals(text)) {
				return frame().getDrawnTextEvent(i);
			}
		}
		// Lists every drawn text, so a failure shows what was there.
		throw new AssertionError(text + " not in " + texts());
	}

	@Test
	public void drawsAtOnceThenEverySecondWhileVisible() {
		start();
		assertEquals(1, holder.frames.size());
		nextFrame();
		assertEquals(2, holder.frames.size());
		engine.onVisibilityChanged(false);
		// While invisible, drawFrame returned before reposting, so no frame comes.
		nextFrame();
		assertEquals(2, holder.frames.size());
		engine.onVisibilityChanged(true);
		// Becoming visible draws frame 3 at once. Destroying the surface then clears the holder
		// and the queued redraw, so the count stays at 3.
		engine.onSurfaceDestroyed(holder);
		nextFrame();
		assertEquals(3, holder.frames.size());
	}

	@Test
	public void secondsRingFollowsTheTimeAndMarkerTheShadowSetting() {
		// The engine hands config a real-time Date, so the sweep is one of the seconds around the frame.
		float before = Calendar.getInstance().get(Calendar.SECOND) * 6f;
		start();
		float after = Calendar.getInstance().get(Calendar.SECOND) * 6f;
		ShadowCanvas.ArcPaintHistoryEvent sweep = frame().getDrawnArc(2);
		assertEquals(276f, sweep.startAngle, 0);
		assertTrue(sweep.sweepAngle + " of " + before,
				Math.abs(sweep.sweepAngle - before) < 0.01 || Math.abs(sweep.sweepAngle - after) < 0.01);
		assertTrue(drew("round_marker_shadow"));

		set("mypref", "showsecondhandsettings", 1);
		set("mypref", "clockshadowsettings", 1);
		nextFrame();
		// With both settings at 1 the ring is drawn full at 360 degrees, and the plain marker
		// replaces the shadow one.
		assertEquals(360f, frame().getDrawnArc(2).sweepAngle, 0);
		assertTrue(drew("round_marker"));
		assertFalse(drew("round_marker_shadow"));
	}

	@Test
	public void dateOnThreeLinesOrOne() {
		start();
		nextFrame();
		assertTrue(texts().containsAll(List.of("MON", "DEC 07", "08")));

		set("mypref", "paidwatchfaceswitch", 2);
		nextFrame();
		assertTrue(texts().toString(), texts().contains("MON, DEC 07"));
	}

	@Test
	public void digitalTimeTwelveOrTwentyFourHours() {
		start();
		assertTrue(texts().containsAll(List.of("12:05", "AM")));

		set("mypref", "digitalclockltp", 0);
		nextFrame();
		assertTrue(texts().contains("00:05"));

		set("mypref", "leadingzerosettings", 1);
		nextFrame();
		// leadingzerosettings set to 1 drops the hour's leading zero in the 24-hour form.
		assertTrue(texts().contains("0:05"));
	}

	@Test
	public void ramUsed() {
		start();
		assertTrue(texts().contains("75%"));
	}

	@Test
	public void storageUsedInLayoutTwo() {
		set("mypref", "paidwatchfaceswitch", 2);
		start();
		assertTrue(texts().contains("60%"));
	}

	@Test
	public void batteryTextAndProgress() {
		start();
		assertTrue(texts().contains("37%"));
		// A 37% level is shown as the next ten up, progres40.
		assertTrue(drew("progres40"));
	}

	@Test
	public void batteryBucketsRoundUpToTheNextTen() {
		start();
		// Each pair holds a level and its expected bucket: exact tens stay as they are, 11 goes up
		// to 20, and 100 is the top.
		int[][] levels = {{10, 10}, {11, 20}, {100, 100}};
		for (int[] level : levels) {
			battery(level[0]);
			nextFrame();
			assertTrue(level[0] + "%", drew("progres" + level[1]));
		}
	}

	@Test
	public void stepsDistanceAndCalories() {
		set("mypref", "paidwatchfaceswitch", 2);
		set("steps", "fit_steps", "4321");
		set("steps", "fit_distance", "5");
		set("steps", "fit_calories", "250");
		start();
		nextFrame();
		assertTrue(texts().containsAll(List.of("4321", "5 KM", "250")));

		set("mypref", "Fit_distance_Setting_Switcher", 1);
		nextFrame();
		nextFrame();
		// 5 km is 5 × 0.6214 ≈ 3.107 miles, shown with two decimals.
		assertTrue(texts().contains("3.11 Mi"));
	}

	@Test
	public void nonNumericDistanceKeepsThePreviousMiles() {
		set("mypref", "paidwatchfaceswitch", 2);
		set("mypref", "Fit_distance_Setting_Switcher", 1);
		set("steps", "fit_distance", "5");
		start();
		set("steps", "fit_distance", "far");
		nextFrame();
		nextFrame();
		assertTrue(texts().contains("3.11 Mi"));
	}

	@Test
	public void weatherIconAndTemperature() {
		start();
		// With no weather stored, the temperature reads -- and no icon is drawn.
		assertTrue(texts().contains("--"));
		for (String icon : WEATHER_ICONS) {
			assertFalse(icon, drew(icon));
		}

		set("weather", "Temp2", "21");
		set("weather", "fTemp2", "70");
		set("weather", "mainIcon", "01n");
		nextFrame();
		assertTrue(texts().contains("21 C"));
		assertTrue(drew("night"));

		set("mypref", "temp", 1);
		nextFrame();
		// Setting temp to 1 switches to the Fahrenheit value read from fTemp2.
		assertTrue(texts().contains("70 F"));
	}

	@Test
	public void weatherCodesOfDayAndUnknown() {
		set("weather", "Temp2", "21");
		set("weather", "mainIcon", "32");
		start();
		assertTrue(drew("sun"));

		set("weather", "mainIcon", "99");
		nextFrame();
		for (String icon : WEATHER_ICONS) {
			assertFalse(icon, drew(icon));
		}
	}

	@Test
	public void oneDigitTemperaturesArePadded() {
		set("weather", "Temp2", "5");
		start();
		// A single digit gets a leading zero, while -3 is drawn unpadded.
		assertTrue(texts().contains("05 C"));

		set("weather", "Temp2", "-3");
		nextFrame();
		assertTrue(texts().contains("-3 C"));
	}

	@Test
	public void accentAndFaceColours() {
		set("color", "RED1", 200);
		set("color", "GREEN1", 30);
		set("color", "BLUE1", 40);
		set("color", "RED", 10);
		set("color", "GREEN", 60);
		set("color", "BLUE", 90);
		start();
		int accent = Color.rgb(200, 30, 40);
		int face = Color.rgb(10, 60, 90);
		// The accent comes from RED1, GREEN1 and BLUE1, and the face colour from RED, GREEN and
		// BLUE.
		assertEquals(accent, text("37%").paint.getColor());
		assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP),
				engine.clock.ColorFilterRGB1.getColorFilter());
		assertEquals(face, frame().getDrawnArc(3).paint.getColor());
		assertEquals(accent, frame().getDrawnArc(2).paint.getColor());

		set("color", "Touchbackgroundswitcher", 2);
		nextFrame();
		// Touchbackgroundswitcher set to 2 gives the seconds ring the face colour instead of the
		// accent.
		assertEquals(face, frame().getDrawnArc(2).paint.getColor());
	}
}
