/*
 * Process-wide holder for photo editing. It keeps a source bitmap, a listener and two processors
 * made on first use: a SaturationProcessor for applyExposure and a VignetteProcessor for
 * applyAdjust, each appended to filterChain in creation order. Every apply call copies the current
 * source and listener into its processor, relinks the chain, marks that processor current and
 * schedules it, so setSourceBitmap and setListener must be called first. Static helpers size
 * filter list items and save photos.
 */
package com.zenvelia.android.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenvelia.android.app.App;
import com.zenvelia.android.camera.callback.ProcessListener;
import com.zenvelia.android.camera.processor.ImageProcessor;
import com.zenvelia.android.camera.processor.SaturationProcessor;
import com.zenvelia.android.camera.processor.VignetteProcessor;
import com.zenvelia.library.utils.BitmapUtils;
import com.zenvelia.library.utils.CollectionUtils;
import com.zenvelia.library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraController {

	private static CameraController instance;
	
	private SaturationProcessor exposureFilter;
	private VignetteProcessor adjustFilter;
	
	private ProcessListener listener;
	private Bitmap sourceBitmap;
	
	private List<ImageProcessor> filterChain = new ArrayList<ImageProcessor>();
	
	private ImageProcessor currentFilter;
	
	/**
	 * get CameraController instance
	 * 
	 * @return
	 */
	public static CameraController getInstance() {
		if (instance == null) {
			// The second check inside the lock keeps two threads that race on the first call from
			// both building an instance.
			synchronized (CameraController.class) {
				if (instance == null) {
					instance = new CameraController();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Get filter item step
	 * @return
	 */
	public static int getItemStep() {
		return getItemWidth() + DensityUtils.dpToPx(App.getInstance(), 4);
	}
	
	/**
	 * get filter item width
	 * @return
	 */
	public static int getItemWidth() {
		// A quarter of the screen width minus 2 dp. On a 1080 px wide screen at density 3 that is
		// 270 - 6 = 264 px, and getItemStep adds 4 dp to give 276.
		return App.getInstance().getScreenWidth() / 4 - DensityUtils.dpToPx(App.getInstance(), 2);
	}
	
	/**
	 * release filter and recycle resource
	 */
	public final void release() {
		// Only the singleton reference is cleared; the next getInstance builds a fresh controller
		// with an empty filterChain.
		instance = null;
		if (exposureFilter != null) {
			exposureFilter.release();
		}
		if (adjustFilter != null) {
			adjustFilter.release();
		}
	}
	
	/**
	 * save bitmap to the photo directory
	 */
	public static String saveBitmap(Context context, Bitmap bitmap) {
		return BitmapUtils.saveBitmap(context, bitmap, App.getInstance().getPhotoDir(), System.currentTimeMillis() + ".jpg",
				true);
	}
	
	/**
	 * @param bitmap the sourceBitmap to set
	 */
	public final void setSourceBitmap(Bitmap bitmap) {
		sourceBitmap = bitmap;
	}
	
	/**
	 * apply and display exposure to bitmap
	 * 
	 * @param exposure
	 */
	public final void applyExposure(final float exposure) {
		if (exposureFilter == null) {
			exposureFilter = new SaturationProcessor();
			filterChain.add(exposureFilter);
		}
		exposureFilter.setSource(sourceBitmap);
		exposureFilter.setListener(listener);
		exposureFilter.setSaturation(exposure);
		updateFilterChain(exposureFilter);
		currentFilter = exposureFilter;
		exposureFilter.schedule();
	}
	
	/**
	 * apply and display adjust effect to bitmap
	 * @param shape
	 * @param radius
	 * @param focusX
	 * @param focusY
	 */
	public final void applyAdjust(int shape, float radius, float focusX, float focusY) {
		if (adjustFilter == null) {
			adjustFilter = new VignetteProcessor();
			filterChain.add(adjustFilter);
		}
		adjustFilter.setListener(listener);
		adjustFilter.setShape(shape);
		adjustFilter.setSource(sourceBitmap);
		adjustFilter.setRadius(radius);
		adjustFilter.setFocusX(focusX);
		adjustFilter.setFocusY(focusY);
		adjustFilter.markDirty();
		updateFilterChain(adjustFilter);
		currentFilter = adjustFilter;
		adjustFilter.schedule();
	}
	
	private void updateFilterChain(ImageProcessor currentFilter) {
		// Runs only when the current processor changes. Processors not becoming current point to
		// the next one in creation order, and the last one points to itself. The one becoming
		// current points to the previous current, when there is one. For exposure then adjust:
		// first E.next = E, then E.next = A and A.next = E.
		if (!CollectionUtils.isEmpty(filterChain) && currentFilter != this.currentFilter) {
			for (int i = 0; i < filterChain.size(); i++) {
				ImageProcessor filter = filterChain.get(i);
				if (filter == currentFilter && this.currentFilter != null) {
					filter.setNext(this.currentFilter);
				} else {
					if (i == filterChain.size() - 1) {
						filter.setNext(filter);
					} else if (i < filterChain.size() - 1) {
						filter.setNext(filterChain.get(i + 1));
					}
				}
			}
		}
	}
	
	/**
	 * set process listener
	 * 
	 * @param listener the listener to set
	 */
	public final void setListener(ProcessListener listener) {
		this.listener = listener;
	}
}
