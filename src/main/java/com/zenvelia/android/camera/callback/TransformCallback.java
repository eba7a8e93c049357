package com.zenvelia.android.camera.callback;

/**
 * Receives a transform as an integer code plus three float values.
 */
public abstract interface TransformCallback
{
  public abstract void onTransform(int shape, float radius, float focusX, float focusY);
}
