/*
 * Serializable record of one source's float score with its ids, names and links to the source page
 * and its reviews.
 */
package com.zenvelia.android.model;

import java.io.Serializable;

public class SourceScoreResponse implements Serializable {
	private static final long serialVersionUID = 1L;

	public String source_url;
	public String dianping;
	public String source_cn;
	public String source_id;
	public String review_url;
	public float score;
}
