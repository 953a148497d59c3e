/*
 * Stands in for the wallpaper host's SurfaceHolder in tests. Every lockCanvas draws to a fresh
 * bitmap and remembers the canvas, so a test can count frames through frames and inspect or save
 * the newest one through bitmap.
 */
package com.priteren.sporty.interactive.watchface.livewallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/** Plays the wallpaper host's surface: each lockCanvas hands out a canvas on a new bitmap. */
class BitmapSurfaceHolder implements SurfaceHolder {
	final int width, height;
	/**
	 * Every canvas handed out, in order, with the newest last.
	 */
	final List<Canvas> frames = new ArrayList<>();
	Bitmap bitmap;

	BitmapSurfaceHolder(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public Canvas lockCanvas() {
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		frames.add(canvas);
		return canvas;
	}

	@Override
	public Canvas lockCanvas(Rect dirty) {
		return lockCanvas();
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, width, height);
	}

	@Override
	public Surface getSurface() {
		// No real Surface exists here, and the engine shown uses only the lock and unlock calls.
		return null;
	}

	@Override
	public void addCallback(Callback callback) {
	}

	@Override
	public void removeCallback(Callback callback) {
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void setFixedSize(int width, int height) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(int format) {
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}
}
