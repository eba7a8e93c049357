/*
 * Declares no methods; DownloadTask only checks whether ApkDownloader holds one.
 */
package com.zenvelia.android.update;

public interface DownloadListener {
}
