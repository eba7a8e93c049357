/*
 * Lists the entries under an asset path through the context's AssetManager. One shared instance is
 * built from the first context passed in, and later contexts are ignored. list prints the stack
 * trace and returns null if the listing throws IOException.
 */
package com.zenvelia.android.update;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

public final class AssetLister {

	private AssetManager assets;

	private static AssetLister instance;

	public static AssetLister getInstance(Context context) {
		if (instance == null) {
			instance = new AssetLister(context);
		}
		return instance;
	}

	private AssetLister(Context context) {
		assets = context.getAssets();
	}

	public final String[] list(String path) {
		String[] names = null;
		try {
			names = assets.list(path);
			return names;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return names;
	}
}
