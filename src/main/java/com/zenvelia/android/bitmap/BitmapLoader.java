/*
 * Lazily built singleton that turns a source bitmap into a small blurred copy and caches it by
 * url. loadBitmap serves a live soft-referenced cache entry through callbackHandler at once;
 * otherwise it posts a DecodeRunnable to a private HandlerThread, and that runnable fills the
 * static memoryCache and sends its result back to callbackHandler. handleMessage then sets the
 * request's ImageView, or failing that calls its LoadCallback. release quits the worker, drops
 * pending deliveries and recycles cached bitmaps.
 */
package com.zenvelia.android.bitmap;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The utility of bitmap loader
 */

@SuppressLint({ "UseSparseArrays", "HandlerLeak" })
public final class BitmapLoader implements Handler.Callback{

	private static BitmapLoader instance;
	
	static Map<String, SoftReference<Bitmap>> memoryCache;
	
	private HandlerThread workerThread;
	private Handler workerHandler;
	
	// Created together with the loader, so it is bound to the looper of the thread that first
	// called getInstance, and results are delivered on that thread.
	Handler callbackHandler = new Handler(this);
	
	private BitmapLoader() {
		memoryCache = new HashMap<String, SoftReference<Bitmap>>();
		workerThread = new HandlerThread("bratetra.com");
		workerThread.start();
		
		final Looper loop = workerThread.getLooper();
		workerHandler = new Handler(loop);
	}
	
	public static BitmapLoader getInstance() {
		if (instance == null) {
			instance = new BitmapLoader();
		}
		return instance;
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		final LoadRequest req = (LoadRequest) msg.obj;
		if (req.imageView != null) {
			req.imageView.setImageBitmap(req.bitmap);
		} else if (req.callback != null) {
			req.callback.onBitmapLoaded(req.bitmap);
		}
		// Returning false lets the Handler's own handleMessage run as well, and that does nothing
		// here.
		return false;
	}
	
	public final void loadBitmap(String url, 
			Bitmap bitmap, LoadCallback callback) {
		final LoadRequest req = new LoadRequest(this);
		req.url = url;
		req.bitmap = bitmap;
		req.callback = callback;
		// The lookup uses only the url; on a hit the passed bitmap is replaced and never
		// processed.
		final Bitmap cached = getCachedBitmap(url);
		if (cached != null) {
			req.bitmap = cached;
			final Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = req;
			callbackHandler.sendMessage(msg);
		} else {
			workerHandler.post(new DecodeRunnable(this, req));
		}
	}
	
	private static Bitmap getCachedBitmap(final String url) {
		Bitmap bitmap = null;
		final SoftReference<Bitmap> ref = memoryCache.get(url);
		if (ref != null) {
			bitmap = ref.get();
		}
		return bitmap;
	}
	
	// Recycles every bitmap still reachable in the cache and drops its entry; the next getInstance
	// builds a new loader.
	public final void release() {
		instance = null;
		if (workerThread != null) {
			workerThread.quit();
		}
		if (callbackHandler != null) {
			callbackHandler.removeMessages(1);
			callbackHandler = null;
		}
		if (memoryCache != null) {
			final Iterator<Map.Entry<String, SoftReference<Bitmap>>> iterator = memoryCache.entrySet().iterator();
			while (iterator.hasNext()) {
				final Map.Entry<String, SoftReference<Bitmap>> entry = iterator.next();
				final SoftReference<Bitmap> ref = entry.getValue();
				if (ref != null) {
					final Bitmap bitmap = ref.get();
					if (bitmap != null) {
						bitmap.recycle();
						iterator.remove();
					}
				}
			}
		}
	}
	
}
