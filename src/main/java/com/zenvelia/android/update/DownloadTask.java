/*
 * Copies the APK from ApkDownloader's URL to its apkPath and reports back through BaseAsyncTask's
 * runTask, progress and finish callbacks. runTask reads the HTTP body in 1 KB chunks and posts a
 * percentage after each read. onTaskProgress shows that value in a notification under ID 74714 and
 * swaps it for a tap-to-install notice at 100. onTaskFinished starts the installer on success; on
 * failure it cancels the notification and shows the network-unavailable toast when no listener is
 * set. All shared state lives on the ApkDownloader instance.
 */
package com.zenvelia.android.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.zenvelia.android.R;
import com.zenvelia.library.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadTask extends com.zenvelia.library.utils.BaseAsyncTask {
    final ApkDownloader downloader;

    DownloadTask(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    /**
     * Receives the Boolean from downloadApk, which starts at false, so the value is never null.
     * False covers caught exceptions and a cancelled copy.
     */
    @Override
    protected final void onTaskFinished(Object o) {
        Boolean result = (Boolean) o;
        super.onTaskFinished(result);
        if (result) {
            File apk = new File(downloader.apkPath);
            // startActivity is reached only when the file exists, so createInstallIntent returns a
            // non-null Intent here.
            if (apk.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse("file://" + apk.toString()),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                downloader.context.startActivity(downloader.createInstallIntent());
            }
        } else {
            // The manager is fetched lazily and cached on the downloader, because a failure can
            // come before any progress callback has run.
            if (downloader.notificationManager == null) {
                downloader.notificationManager = (NotificationManager) downloader
                        .context.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            // Removes the progress notification so a failed download leaves no percentage showing.
            downloader.notificationManager.cancel(74714);

            if (downloader.listener != null) {
                downloader.context
                        .getString(R.string.error_tips_network_unavailable);
            } else {
                // With no listener set, the error is shown as a short toast.
                Toast.makeText(
                        downloader.context,
                        downloader.context
                                .getString(R.string.error_tips_network_unavailable),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives the one-element Integer array from postProgress.
     */
    @Override
    protected final void onTaskProgress(Object[] objectArray) {
        Integer[] values = (Integer[]) objectArray;
        super.onTaskProgress(values);
        // Repeated percentages are skipped, so the notification is rebuilt only when the value
        // changes. For a 2,048,000-byte body, every 1 KB read stays at 0 until 20,480 bytes gives
        // 1.
        if (downloader.progress != values[0]) {
            downloader.progress = values[0];
            StringBuilder content = new StringBuilder();
            content.append(downloader.context.getResources().getString(
                    R.string.download_progress_tips));
            content.append(downloader.progress).append("%");
            // The builder is created on the first new percentage and reused afterwards; later
            // calls only change its text.
            if (downloader.notificationBuilder == null) {
                Intent intent = new Intent();

                PendingIntent contentIntent = PendingIntent.getActivity(
                        downloader.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                downloader.notificationBuilder = new NotificationCompat.Builder(
                        downloader.context)
                        .setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.ic_launcher_notification)
                        .setWhen(System.currentTimeMillis()).setAutoCancel(true)
                        .setContentTitle(downloader.context
                                        .getString(R.string.app_name))
                        .setContentText(content.toString());
            } else {
                downloader.notificationBuilder.setContentText(content
                        .toString());
            }
            // Below 100, the same ID is posted again, which replaces the previous percentage in
            // place.
            if (downloader.progress != 100) {
                if (downloader.notificationManager == null) {
                    downloader.notificationManager = (NotificationManager) downloader
                            .context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }
                downloader.notificationManager.notify(74714, downloader.notificationBuilder.build());
            } else {
                if (downloader.notificationManager == null) {
                    downloader.notificationManager = (NotificationManager) downloader.context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }

                // At 100, the progress notice is cancelled and replaced under the same ID by a
                // completion notice whose tap opens the Intent from createInstallIntent.
                downloader.notificationManager.cancel(74714);

                PendingIntent contentIntent = PendingIntent.getActivity(
                        downloader.context, 0, downloader.createInstallIntent(),
                        PendingIntent.FLAG_IMMUTABLE);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(
                        downloader.context).setContentIntent(contentIntent)
                        .setSmallIcon(R.drawable.ic_launcher_notification)
                        .setWhen(System.currentTimeMillis()).setAutoCancel(true)
                        .setContentTitle(
                                downloader.context
                                        .getString(R.string.app_name))
                        .setContentText(
                                downloader.context
                                        .getString(R.string.alert_update_download_complete));

                if (downloader.notificationManager == null) {
                    downloader.notificationManager = (NotificationManager) downloader.context
                            .getSystemService(Context.NOTIFICATION_SERVICE);
                }

                downloader.notificationManager.notify(74714, builder.build());
            }
        }
    }

    /**
     * The argument array is ignored; everything comes from the downloader.
     */
    @Override
    protected final Object runTask(Object[] objectArray) {
        return downloadApk();
    }

    /**
     * Returns true once the stream reaches end of input. An exception before that is logged and
     * leaves false.
     */
    private Boolean downloadApk() {
        Boolean result = false;
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            URL url = new URL(downloader.url);

            conn = (HttpURLConnection) url.openConnection();

            // Connecting and reading each give up after 30 seconds, which surfaces as an
            // IOException caught below.
            conn.setConnectTimeout(30 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.connect();

            // HttpURLConnection returns -1 here when the server sends no length.
            int contentLength = conn.getContentLength();

            is = conn.getInputStream();

            File file = new File(downloader.downloadDir);

            // mkdir creates only the last directory level, so the parent of downloadDir must
            // already exist.
            if (!file.exists()) {
                file.mkdir();
            }
            String apkFile = downloader.apkPath;

            File ApkFile = new File(apkFile);

            // FileOutputStream truncates any earlier file at this path.
            fos = new FileOutputStream(ApkFile);

            int count = 0;

            byte[] buffer = new byte[1024];
            // The cancel flag is checked only after a write, so a cancel takes effect at the next
            // chunk boundary and leaves a partial file.
            do {
                int numread = is.read(buffer);

                count += numread;

                // End of stream: reports 100 and stops before the write, since numread is -1.
                if (numread == -1) {
                    result = true;
                    postProgress(new Integer[]{100});
                    break;
                } else {
                    // Fraction of bytes received so far; 512,000 of 2,048,000 gives 0.25, posted
                    // as 25.
                    float per = ((float) count) / contentLength;

                    postProgress(new Integer[]{(int) (per * 100)});
                }

                fos.write(buffer, 0, numread);
            } while (!downloader.cancelled);

            fos.close();

            return result;
        } catch (MalformedURLException e) {
            LogUtils.error(getClass(), e.getMessage());
        } catch (IOException e) {
            LogUtils.error(getClass(), e.getMessage());
        } catch (Exception e) {
            LogUtils.error(getClass(), e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }
}
