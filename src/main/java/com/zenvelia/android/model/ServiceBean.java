/*
 * A serializable record of a service's type, source and url, as listed on DealDetail.
 */
package com.zenvelia.android.model;

import java.io.Serializable;

public class ServiceBean implements Serializable{

	private static final long serialVersionUID = 1043227228271223201L;

	public String type;
	
	public String source;
	
	public String url;
}
