/*
 * Read-only view of an article: its source name, title and URL.
 */
package com.zenvelia.android.listener;

public abstract interface ArticleItem {
	public abstract String getSourceName();

	public abstract String getTitle();

	public abstract String getUrl();
}
