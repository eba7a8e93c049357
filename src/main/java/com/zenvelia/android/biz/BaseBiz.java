/*
 * Gives every biz subclass the DataDao returned by App.getService().
 */
package com.zenvelia.android.biz;

import com.zenvelia.android.app.App;
import com.zenvelia.android.database.DataDao;

abstract class BaseBiz {

	protected DataDao getDao() {
		return App.getService();
	}
}
