/*
 * One version's integer code, display name and the URL for updating to it.
 */
package com.zenvelia.android.model;

public class VersionLatest{
	public String update_url;
	public int version_code;
	public String version_name;
}
