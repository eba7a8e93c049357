/*
 * Singleton that applies a GPUImageFilter to a bitmap off the calling thread, with two cache
 * levels: the soft-referenced memoryCache keyed by the caller's key, and files under external
 * storage, package name, gpu, named by the key's hashCode. loadBitmap answers a memory hit through
 * callbackHandler at once. Otherwise it posts a GpuProcessTask to the worker HandlerThread, which
 * checks the file, filters and saves on a miss, then fills memoryCache and posts back.
 * handleMessage hands the bitmap to the request's BitmapCallback, and release undoes all of this.
 */
package com.zenvelia.android.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelia.library.utils.FileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * GPUIMAGE图形加工
 */
public class GpuImageLoader implements Handler.Callback {

	private static final String logTag = GpuImageLoader.class.getSimpleName();
	private static GpuImageLoader instance;
	/**
	 * Static so GpuProcessTask can fill it from the worker thread while the main thread reads it;
	 * cleared soft references make a key miss and be processed again.
	 */
	static Map<String, SoftReference<Bitmap>> memoryCache;

	private HandlerThread workerThread;
	private Handler workerHandler;

	@SuppressLint("HandlerLeak")
	Handler callbackHandler = new Handler(this);
	private String cacheDir;
	/**
	 * Only the context passed on the first getInstance call is kept; later calls ignore theirs.
	 */
	Context context;
	/**
	 * Chooses the file encoding in saveBitmap: 0 is PNG and 1 is JPEG.
	 */
	int format = 0;

	private GpuImageLoader(Context context) {
		this.context = context;
		memoryCache = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
		workerThread = new HandlerThread("rishai.com");
		workerThread.start();

		final Looper loop = workerThread.getLooper();
		workerHandler = new Handler(loop);
	}

	public static GpuImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new GpuImageLoader(context);
		}
		return instance;
	}

	final String getCacheDir() {
		// Built on first use and then reused; isEmpty also covers the initial null.
		if (TextUtils.isEmpty(cacheDir)) {
			cacheDir = Environment.getExternalStorageDirectory().getPath()
					+ File.separator + context.getPackageName()
					+ File.separator + "gpu"
					+ File.separator;
		}
		return cacheDir;
	}

	@Override
	public boolean handleMessage(Message msg) {
		final GpuTaskRequest req = (GpuTaskRequest) msg.obj;
		// A request without a callback is dropped.
		if (req.callback != null) {
			req.callback.onBitmapReady(req.bitmap);
		}
		return false;
	}

	/**
	 * Only the key picks a cache entry, and the filter is used only on a miss, so a second call
	 * with the same key and another filter gets the first result.
	 */
	public final void loadBitmap(String url, Bitmap bitmap, GPUImageFilter filter, BitmapCallback callback) {
		final GpuTaskRequest req = new GpuTaskRequest(this);
		req.key = url;
		req.bitmap = bitmap;
		req.callback = callback;
		req.filter = filter;
		final Bitmap cached = getCachedBitmap(url);
		if (cached != null) {
			req.bitmap = cached;
			final Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = req;
			callbackHandler.sendMessage(msg);
		} else {
			workerHandler.post(new GpuProcessTask(this, req));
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

	public final void release() {
		// Quits the worker first, then recycles every cached bitmap still reachable, clears the
		// map, deletes the disk cache directory and finally drops the singleton.
		if (workerThread != null) {
			workerThread.quit();
		}
		if (memoryCache != null) {
			for (Map.Entry<String, SoftReference<Bitmap>> entry : memoryCache
					.entrySet()) {
				final SoftReference<Bitmap> ref = entry.getValue();
				if (ref != null) {
					final Bitmap bitmap = ref.get();
					if (bitmap != null) {
						bitmap.recycle();
					}
				}
			}
			memoryCache.clear();
		}
		FileUtils.delete(getCacheDir());
		instance = null;
	}

	/**
	 * Returns the written path, the existing path when forceOverride is false, or null for a null
	 * bitmap or failed create. mkdirs also creates any missing parent directories.
	 */
	static String saveBitmap(Bitmap bitmap, int format, String filePath,
			String fileName, Boolean forceOverride) {
		File file;
		FileOutputStream fos = null;
		String finalPath = null;
		if (bitmap != null) {
			finalPath = filePath + "/" + fileName;
			File dir = new File(filePath);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			file = new File(finalPath);
			if (file.exists()) {
				if (forceOverride) {
					file.delete();
				} else {
					return finalPath;
				}
			}
			try {
				file.createNewFile();
			} catch (IOException e) {
				finalPath = null;
				return finalPath;
			}
			try {
				fos = new FileOutputStream(file);
				// Format 1 writes JPEG; 0 and any other value write PNG, at quality 100 in both
				// cases.
				switch (format) {
				case 0:
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					break;
				case 1:
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					break;
				default:
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
					break;
				}
			} catch (FileNotFoundException e) {
				Log.e(logTag, e.getMessage());
			}
			// Flush and close sit in separate try blocks so that a failed flush still reaches
			// close.
			try {
				fos.flush();
			} catch (IOException e) {
				Log.e(logTag, e.getMessage());
			}
			try {
				fos.close();
			} catch (IOException e) {
				Log.e(logTag, e.getMessage());
			}
		}
		return finalPath;
	}
}
