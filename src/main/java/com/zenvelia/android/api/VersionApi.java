/*
 * Asks the version endpoint about a newer release, sending the platform and the installed version
 * code.
 */
package com.zenvelia.android.api;

import com.zenvelia.android.app.App;
import com.zenvelia.android.config.ServerHost;
import com.zenvelia.android.model.Version;
import com.zenvelia.library.utils.PackageUtils;

/**
 * 版本检查
 */
public final class VersionApi extends BaseApi {

	public final void checkVersion() {
		
		// 使用完整地址，不附加公共参数
		this.enabled = false;
		// enabled stays false for this instance, so any later call on it also skips the host
		// prefix and the common parameters.
		sendRequestWithParams(ServerHost.of("http://www.service.example") + "/home/version/api/?platform={platform}&version_code={version_code}", Version.class, "android", PackageUtils.getVersionCode(App.getInstance()));
	}
}
