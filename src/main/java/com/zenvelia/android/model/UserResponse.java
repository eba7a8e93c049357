/*
 * Wrapper that carries a single UserInfo in its user field.
 */
package com.zenvelia.android.model;

public class UserResponse {
	public UserInfo user;
}
