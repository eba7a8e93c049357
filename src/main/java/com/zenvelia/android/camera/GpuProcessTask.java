/*
 * Worker-thread job for GpuImageLoader. It reuses the filtered file on disk if present; otherwise
 * it filters the request's bitmap with GPUImage and saves the result when external storage is
 * available. The finally block always caches task.bitmap and posts the request back, so the
 * callback fires even after an exception, carrying whatever task.bitmap then holds.
 */
package com.zenvelia.android.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.zenvelia.library.utils.StorageUtils;

import java.io.File;
import java.lang.ref.SoftReference;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * the GpuProcessTask
 */
final class GpuProcessTask implements Runnable {

	final GpuImageLoader owner;
	private GpuTaskRequest task;

	public GpuProcessTask(GpuImageLoader owner, GpuTaskRequest task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			final File cacheFile = new File(owner.getCacheDir()
					+ File.separator + String.valueOf(task.key.hashCode()));
			if (cacheFile.exists()) {
				//如果过滤后图片存在，获取已有图片
				Bitmap iBitmap = BitmapFactory.decodeFile(cacheFile.getPath());
				task.bitmap = iBitmap;
			} else {
				//如果过滤后图片不存在，则重新过滤，并保存到本地
				GPUImage gpuImage = new GPUImage(owner.context);
				gpuImage.setImage(task.bitmap);
				gpuImage.setFilter(task.filter);
				Bitmap bitmap = gpuImage.getBitmapWithFilterApplied();
				task.bitmap = bitmap;
				//预览图片保存到cache
				if (StorageUtils.isExternalStorageAvailable()) {
					GpuImageLoader.saveBitmap(bitmap, owner.format,
							owner.getCacheDir(), String.valueOf(task.key.hashCode()), false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			GpuImageLoader.memoryCache.put(task.key, new SoftReference<Bitmap>(
					task.bitmap));
			final Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = task;
			owner.callbackHandler.sendMessage(msg);
		}
	}
}
