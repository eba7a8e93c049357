package com.zenvelia.android.camera.callback;

import com.zenvelia.android.camera.PhotoProcessBaseFragment;

/**
 * Hands back a fragment plus any number of extra arguments.
 */
public abstract interface FragmentCallback
{
  public abstract void onValueChanged(PhotoProcessBaseFragment fragment, Object... args);
}
