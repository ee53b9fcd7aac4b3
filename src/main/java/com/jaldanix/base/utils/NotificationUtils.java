package com.jaldanix.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知工具：下载进度通知
 * <p>
 * Every notification goes to one channel under one id, so the progress updates replace the
 * notification a service started in the foreground with id {@link #NOTIFICATION_ID}.
 */
public class NotificationUtils extends ContextWrapper {
    public static final String CHANNEL_ID = "download";
    public static final String CHANNEL_NAME = "下载通知";
    public static final int NOTIFICATION_ID = 1;

    private NotificationManager mManager;

    public NotificationUtils(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            getManager().createNotificationChannel(channel);
        }
    }

    private NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    /**
     * 获取通知构建器
     *
     * @param title   标题
     * @param content 内容
     */
    public NotificationCompat.Builder getNotification(String title, String content) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    /**
     * 发送进度通知
     *
     * @param title    标题
     * @param content  内容
     * @param progress 进度（0~100）
     * @param intent   点击通知时的动作，可为 null
     */
    public void sendNotificationProgress(String title, String content, int progress, PendingIntent intent) {
        NotificationCompat.Builder builder = getNotification(title, content)
                .setProgress(100, progress, false);
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        getManager().notify(NOTIFICATION_ID, builder.build());
    }
}
