/*
 * One GpuImageLoader job: cache key, source and then result bitmap, the filter applied on a miss,
 * and the result callback.
 */
package com.zenvelia.android.camera;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

final class GpuTaskRequest {
	public String key;
	public Bitmap bitmap;
	public BitmapCallback callback;
	public GPUImageFilter filter;
	final GpuImageLoader owner;
	
	GpuTaskRequest(GpuImageLoader owner) {
		this.owner = owner;
	}
}
