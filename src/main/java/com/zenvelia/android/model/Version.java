/*
 * Pairs two VersionLatest records, one held in max and one in min.
 */
package com.zenvelia.android.model;

public class Version {
	public VersionLatest max;
	public VersionLatest min;
}
