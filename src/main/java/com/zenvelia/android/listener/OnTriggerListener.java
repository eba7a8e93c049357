/*
 * Single-method callback that receives only an integer type code.
 */
package com.zenvelia.android.listener;

public interface OnTriggerListener {
    void onTrigger(int type);
}
