/*
 * Orders camera sizes by pixel count, largest first: 1920x1080, at 2,073,600 pixels, sorts before
 * 1280x720, at 921,600, and equal areas compare as 0.
 */
package com.zenvelia.android.activity.life;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * 分辨率比较器
 * 
 * 
 */
final class SizeComparator implements Comparator<Object> {

  final CameraActivity activity;

  SizeComparator(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public final int compare(Object first, Object second) {
    Camera.Size firstSize = (Camera.Size) first;
    Camera.Size secondSize = (Camera.Size) second;
    int i = firstSize.height * firstSize.width;
    int j = secondSize.height * secondSize.width;
    if (j < i) {
      return -1;
    } else if (j > i) {
      j = 1;
    } else {
      j = 0;
    }
    return j;
  }
}
