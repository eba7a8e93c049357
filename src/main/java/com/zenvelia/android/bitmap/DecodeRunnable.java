/*
 * Worker-thread half of BitmapLoader. It re-encodes the request's bitmap as JPEG, decodes it again
 * scaled down so its longer side comes near 30 pixels, and blurs it with radius 3. It then caches
 * the result under the request url and posts the request to the owner's callbackHandler.
 */
package com.zenvelia.android.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.zenvelia.android.update.BitmapBlur;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.SoftReference;

/**
 * the DecodeRunnable
 */
final class DecodeRunnable implements Runnable {
	
	final BitmapLoader owner;
	private LoadRequest request;
	
	public DecodeRunnable(BitmapLoader owner, LoadRequest req) {
		this.owner = owner;
		this.request = req;
	}

	@Override
	public final void run() {
		Bitmap iBitmap = request.bitmap;
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		iBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		//通过前面的设置质量方法得到的输出流大小
		final int len = baos.toByteArray().length / 1024;
		// Output over 1024 KB at quality 100 is re-encoded at quality 50; a 1500 KB result is, a
		// 900 KB one is not.
		if (len > 1024) {
			baos.reset();
			iBitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}
		final ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		
		BitmapFactory.decodeStream(bais, null, options);
		options.inJustDecodeBounds = false;
		
		int w = options.outWidth;
		int h = options.outHeight;
		double size;
		double sizew;
		double sizeh;
		final int SIZE = 30;
		// For a 1200 x 900 image these are 40 and 30, so size is 40 and inSampleSize is 40. The
		// decoder rounds that down to a power of two, 32, giving about 37 x 28.
		sizew = w / (double) SIZE;
		sizeh = h / (double) SIZE;
		size = sizew > sizeh ? sizew : sizeh;
		size = size <= 1 ? 1 : size;
		
		options.inSampleSize = (int) Math.ceil(size);
		
		final Bitmap newBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
				baos.toByteArray()), null, options);
		final Bitmap tBitmap = BitmapBlur.blur(newBitmap, 3);
		BitmapLoader.memoryCache.put(request.url, new SoftReference<Bitmap>(tBitmap));
		request.bitmap = tBitmap;
		
		final Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = request;
		owner.callbackHandler.sendMessage(msg);
	}
}
