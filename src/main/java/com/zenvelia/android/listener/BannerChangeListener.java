/*
 * Single-method callback that receives an integer banner count.
 */
package com.zenvelia.android.listener;

public interface BannerChangeListener {
    void onBannerUpdate(int bannerCount);
}
