/*
 * Serializable record of one source entry: name, link, value, and a price with a minimum and
 * maximum, each kept as a string.
 */
package com.zenvelia.android.model;

import java.io.Serializable;

public class Source implements Serializable {
	private static final long serialVersionUID = 1136403003430707837L;
	public String source;
	public String url;
	public String value;
	public String price;
	public String price_min;
	public String price_max;
}
