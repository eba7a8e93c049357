package com.zenvelia.android.auth;

import java.util.List;

/**
 * Receives the scanned image paths, oldest modified first.
 */
public abstract interface ImageListCallback
{
  public abstract void onImagesLoaded(List<String> paths);
}
