/*
 * Plain holder for a user's id, avatar URL, gender as an int, tk value and name.
 */
package com.zenvelia.android.model;

public class UserInfo {
	public String id;
	public String avatarUrl;
	public int gender;
	public String tk;
	public String name;
}
