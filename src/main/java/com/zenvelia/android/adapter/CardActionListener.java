package com.zenvelia.android.adapter;

/**
 * Receives 1 or 3, the values setBadgeMode uses for its icons.
 */
public interface CardActionListener {
	/**
	 * @param newMode 被点击区域对应的模式
	 */
	void onModeSelected(int newMode);
}
