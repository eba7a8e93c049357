/*
 * Single-method callback that receives two integer ids, pid and cid.
 */
package com.zenvelia.android.listener;

public interface OnAreaCallbackListener {
    void onCallback(int pid, int cid);
}
