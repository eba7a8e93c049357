/*
 * Blurs a bitmap with a stack blur. A horizontal pass averages each row into separate red, green
 * and blue arrays; a vertical pass then averages those columns and writes the result back, keeping
 * each pixel's original alpha. Each pass slides a window of 2·radius+1 samples with triangular
 * weights, updating running sums at each step instead of re-adding the whole window, and clamps
 * reads at the image edges.
 */
package com.zenvelia.android.update;

import android.graphics.Bitmap;

import java.lang.reflect.Array;

public final class BitmapBlur {
	// Stack blur on a mutable copy; a radius below 1 yields null.
	public static Bitmap blur(Bitmap source, int radius) {
		Bitmap blurred = source.copy(source.getConfig(), true);
		if (radius <= 0)
			return null;

		int width = blurred.getWidth();
		int height = blurred.getHeight();

		int[] pixels = new int[width * height];
		blurred.getPixels(pixels, 0, width, 0, 0, width, height);

		int widthMax = width - 1;
		int heightMax = height - 1;
		int pixelCount = width * height;
		// div is the window length; for example, radius 2 gives 5 samples.
		int div = radius + radius + 1;

		int[] reds = new int[pixelCount];
		int[] greens = new int[pixelCount];
		int[] blues = new int[pixelCount];

		int[] edges = new int[Math.max(width, height)];

		int half = div + 1 >> 1;
		// divSum equals the sum of the triangular weights, (radius+1)²; the weights 1,2,3,2,1 for
		// radius 2 sum to 9.
		int divSum = half * half;
		int tableSize = divSum * 256;

		// divTable turns a weighted channel sum into its average by lookup. The largest sum,
		// 255·divSum, stays below the 256·divSum table size; for radius 2 that is 2295, below
		// 2304.
		int[] divTable = new int[tableSize];
		for (int n = 0; n < tableSize; ++n)
			divTable[n] = (n / divSum);

		int[][] stack = (int[][]) Array.newInstance(Integer.TYPE, div, 3);

		int r1 = radius + 1;
		int rowOffset = 0;
		int index = 0;
		for (int y = 0; y < height; ++y) {
			int rSum = 0;
			int gSum = 0;
			int bSum = 0;
			int rInSum = 0;
			int gInSum = 0;
			int bInSum = 0;
			int rOutSum = 0;
			int gOutSum = 0;
			int bOutSum = 0;
			// Seeds a row's window with offsets -radius..radius, clamped to the row so the first
			// pixel repeats on the left. Samples at offset 0 and below feed the out sums, and
			// those to the right feed the in sums.
			for (int offset = -radius; offset <= radius; ++offset) {
				int pixel = pixels[Math.min(widthMax, Math.max(offset, 0)) + index];
				int[] entry = stack[offset + radius];
				entry[0] = ((pixel & 0xFF0000) >> 16);
				entry[1] = ((pixel & 0xFF00) >> 8);
				entry[2] = (pixel & 0xFF);
				int weight = r1 - Math.abs(offset);
				rSum += entry[0] * weight;
				gSum += entry[1] * weight;
				bSum += entry[2] * weight;
				if (offset > 0) {
					rInSum += entry[0];
					gInSum += entry[1];
					bInSum += entry[2];
				} else {
					rOutSum += entry[0];
					gOutSum += entry[1];
					bOutSum += entry[2];
				}
			}
			int stackPointer = radius;
			for (int x = 0; x < width; ++x) {
				reds[index] = divTable[rSum];
				greens[index] = divTable[gSum];
				blues[index] = divTable[bSum];

				// Each step drops the outgoing half and removes the sample leaving on the left. It
				// then pulls in the pixel radius+1 to the right, clamped to the last column, and
				// moves the new centre sample from the in sums to the out sums.
				rSum -= rOutSum;
				gSum -= gOutSum;
				bSum -= bOutSum;

				int[] entry = stack[((stackPointer - radius + div) % div)];

				rOutSum -= entry[0];
				gOutSum -= entry[1];
				bOutSum -= entry[2];

				// Edge columns depend only on x, so they are computed on the first row and reused.
				if (y == 0)
					edges[x] = Math.min(x + radius + 1, widthMax);

				int pixel = pixels[edges[x] + rowOffset];

				entry[0] = ((pixel & 0xFF0000) >> 16);
				entry[1] = ((pixel & 0xFF00) >> 8);
				entry[2] = (pixel & 0xFF);

				rInSum += entry[0];
				gInSum += entry[1];
				bInSum += entry[2];

				rSum += rInSum;
				gSum += gInSum;
				bSum += bInSum;

				stackPointer = (stackPointer + 1) % div;
				entry = stack[(stackPointer % div)];

				rOutSum += entry[0];
				gOutSum += entry[1];
				bOutSum += entry[2];

				rInSum -= entry[0];
				gInSum -= entry[1];
				bInSum -= entry[2];

				++index;
			}
			rowOffset += width;
		}
		for (int x = 0; x < width; ++x) {
			int rSum = 0;
			int gSum = 0;
			int bSum = 0;
			int rInSum = 0;
			int gInSum = 0;
			int bInSum = 0;
			int rOutSum = 0;
			int gOutSum = 0;
			int bOutSum = 0;
			// rowStart begins radius rows above the column and Math.max clamps it to row 0. It
			// stops advancing at the last row, so short images repeat their bottom row.
			int rowStart = -radius * width;
			for (int offset = -radius; offset <= radius; ++offset) {
				int sourceIndex = Math.max(0, rowStart) + x;
				int[] entry = stack[offset + radius];
				entry[0] = reds[sourceIndex];
				entry[1] = greens[sourceIndex];
				entry[2] = blues[sourceIndex];

				int weight = r1 - Math.abs(offset);
				rSum += reds[sourceIndex] * weight;
				gSum += greens[sourceIndex] * weight;
				bSum += blues[sourceIndex] * weight;

				if (offset > 0) {
					rInSum += entry[0];
					gInSum += entry[1];
					bInSum += entry[2];
				} else {
					rOutSum += entry[0];
					gOutSum += entry[1];
					bOutSum += entry[2];
				}
				if (offset < heightMax)
					rowStart += width;
			}
			int stackPointer = radius;
			int target = x;
			for (int y = 0; y < height; ++y) {
				pixels[target] = ((0xFF000000 & pixels[target])
						| (divTable[rSum] << 16) | (divTable[gSum] << 8) | divTable[bSum]);

				rSum -= rOutSum;
				gSum -= gOutSum;
				bSum -= bOutSum;

				int[] entry = stack[((stackPointer - radius + div) % div)];

				rOutSum -= entry[0];
				gOutSum -= entry[1];
				bOutSum -= entry[2];

				if (x == 0) {
					// Stores the row offset of the pixel entering the window, clamped to the last
					// row, once during the first column.
					edges[y] = (Math.min(y + r1, heightMax) * width);
				}
				int sourceIndex = edges[y] + x;

				entry[0] = reds[sourceIndex];
				entry[1] = greens[sourceIndex];
				entry[2] = blues[sourceIndex];

				rInSum += entry[0];
				gInSum += entry[1];
				bInSum += entry[2];

				rSum += rInSum;
				gSum += gInSum;
				bSum += bInSum;

				stackPointer = (stackPointer + 1) % div;
				entry = stack[stackPointer];

				rOutSum += entry[0];
				gOutSum += entry[1];
				bOutSum += entry[2];

				rInSum -= entry[0];
				gInSum -= entry[1];
				bInSum -= entry[2];

				target += width;
			}
		}
		blurred.setPixels(pixels, 0, width, 0, 0, width, height);
		return blurred;
	}
}
