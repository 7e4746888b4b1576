/*
 * Posts and clears one ongoing, low-importance progress notification for the app update download.
 * A lazily made singleton, built from the application context, holds a single
 * NotificationCompat.Builder. Each progress call reuses that builder and replaces the previous
 * notification under the same id. cancelNotify also resets the static isApkLoading flag.
 */
package com.dravadex.yunduoketang.data;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.dravadex.yunduoketang.R;
import com.dravadex.yunduoketang.YunApplation;

/**
 * The notification that shows how far the app update download has got.
 */
public class ApkInstallManage {

    private static final String CHANNEL_ID = "apk_update";
    private static final int NOTIFY_ID = 1001;

    /**
     * True while an update download is running.
     */
    public static boolean isApkLoading = false;

    private static ApkInstallManage sInstance;

    private final Context mContext;

    private final NotificationCompat.Builder mBuilder;

    private ApkInstallManage(Context context) {
        mContext = context;
        // Notification channels exist only from API 26 on; on earlier versions the channel id
        // given to the builder is ignored.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps each progress update from sounding or vibrating again.
        mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(true)
                .setOnlyAlertOnce(true);
    }

    public static synchronized ApkInstallManage getInstance() {
        if (sInstance == null) {
            // This uses YunApplation.context, so getInstance must not run before the application's
            // onCreate has set it.
            sInstance = new ApkInstallManage(YunApplation.context);
        }
        return sInstance;
    }

    /**
     * Shows the download at percent (0 to 100).
     */
    public void notifyProgress(int percent) {
        // Example: percent 45 gives a bar at 45 of 100, and the text ends in 45%.
        mBuilder.setProgress(100, percent, false)
                .setContentText("正在下载新版本 " + percent + "%");
        NotificationManagerCompat.from(mContext).notify(NOTIFY_ID, mBuilder.build());
    }

    /**
     * Removes the notification once the download has ended.
     */
    public void cancelNotify() {
        isApkLoading = false;
        NotificationManagerCompat.from(mContext).cancel(NOTIFY_ID);
    }
}
