package com.zenvelia.android.update;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

public final class AssetLister {

	private AssetManager assets;

	private static AssetLister instance;

	/**
	 * Lazy singleton. The first context's AssetManager is kept, and later contexts are ignored.
	 */
	public static AssetLister getInstance(Context paramContext) {
		if (instance == null) {
			instance = new AssetLister(paramContext);
		}
		return instance;
	}

	private AssetLister(Context paramContext) {
		assets = paramContext.getAssets();
	}

	/**
	 * Returns null if listing throws IOException.
	 */
	public final String[] list(String paramString) {
		String[] arr = null;
		try {
			arr = assets.list(paramString);
			return arr;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return arr;
	}
}
