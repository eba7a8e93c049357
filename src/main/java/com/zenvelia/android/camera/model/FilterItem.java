package com.zenvelia.android.camera.model;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Holds a name alongside a filter; both fields are public and mutable.
 */
public final class FilterItem
{
  public GPUImageFilter filter;
  public String name;
}
