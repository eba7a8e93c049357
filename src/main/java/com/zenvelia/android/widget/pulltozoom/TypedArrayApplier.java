/*
 * Receives a TypedArray of styled attributes to apply; T bounds the view type.
 */
package com.zenvelia.android.widget.pulltozoom;

import android.content.res.TypedArray;
import android.view.View;

public interface TypedArrayApplier<T extends View> {
  void applyAttributes(TypedArray attrs);
}
