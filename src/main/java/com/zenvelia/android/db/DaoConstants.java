package com.zenvelia.android.db;

/**
 * A list of static constants required for the Dao package
 */
class DaoConstants {
	
	
	/**
	 * File name handed to SQLiteOpenHelper. Changing it opens a new empty database and leaves the
	 * old file behind.
	 */
	public static final String DAO_NAME = "life.db";

	/*
	 * Change the database version to a higher number when you update the database.
	 * This triggers the database helper's onUpgrade() method, which should handle
	 * all data migration tasks for all updates ever released.
	 */
	public static final int DAO_VERSION = 1;
	
	
}
