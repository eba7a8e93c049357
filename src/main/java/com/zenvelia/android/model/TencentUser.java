/*
 * Plain field holder for a user profile response: ret and msg status fields, nickname, gender,
 * avatar URLs at several sizes, province and city, and level and membership values stored as ints.
 */
package com.zenvelia.android.model;

public class TencentUser {
	public int ret;
	public String msg;
	public String nickname;
	public String gender;
	/**
	*  大小为50×50像素的QQ空间头像URL。
	*/
	public String figureurl ;
	/**
	* 大小为100×100像素的QQ空间头像URL。
	*/
	public String figureurl_1;
	/**
	* 大小为200×200像素的QQ空间头像URL。
	*/
	public String figureurl_2;
	/**
	* 大小为40×40像素的QQ头像URL。
	*/
	public String figureurl_qq_1 ;
	/**
	* 	大小为100×100像素的QQ头像URL。
	*/
	public String figureurl_qq_2 ;
	public String province;
	public String city;
	public int level;
	/**	
	* 黄钻等级
	*/
	public int yellow_vip_level;
	public int  vip;
	/**
	* 是否失效
	*/
	public int is_lost;
	/**
	* 是否为黄钻用户
	*/
	public int is_yellow_vip;
	/**
	* 是否为年费黄钻用户
	*/
	public int is_yellow_year_vip;
}
