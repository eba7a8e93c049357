package com.zenvelia.android.biz;

import com.zenvelia.android.app.App;
import com.zenvelia.android.db.IDao;

abstract class BaseBiz {

	protected IDao getDao() {
		return App.getInstance().getDao();
	}
}
