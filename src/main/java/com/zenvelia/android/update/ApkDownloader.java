/*
 * Holds the state of one APK download: URL, target path, cancel flag, last reported percentage and
 * the notification objects that DownloadTask reads and writes from its callbacks. startDownload
 * hands the work to a DownloadTask, and createInstallIntent builds the install Intent once the
 * file exists.
 */
package com.zenvelia.android.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.io.File;

public final class ApkDownloader {

    String url;
    Context context;
    /**
     * DownloadTask checks this after each chunk it writes; setting it ends the copy loop with a
     * false result.
     */
    boolean cancelled = false;
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    int progress;

    DownloadListener listener;

    String downloadDir;
    String apkPath;

    public ApkDownloader(Context context) {
        this.context = context;

        // Uses the download folder on external storage when it is mounted, else the cache
        // directory; both paths end in a slash so the file name can be appended.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadDir = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/download/";
        } else {
            downloadDir = context.getCacheDir().getAbsolutePath() + "/";
        }
        apkPath = downloadDir + "app.apk";
    }

    public final void startDownload(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            new DownloadTask(this).start(new String[0]);
        }
    }

    final Intent createInstallIntent() {
        File apk = new File(apkPath);

        Intent intent = null;
        if (apk.exists()) {
            apk.setReadable(true, false);
            intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apk.toString()),
                    "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }
}
