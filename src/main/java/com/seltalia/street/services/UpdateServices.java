/*
 * Android service that downloads an update APK from a URL given in the start intent, reports
 * progress either as bus events for a forced update or as a notification, checks the file's MD5
 * when one is supplied, and starts installation on success. onCreate fixes the download directory;
 * each onStartCommand reads the version code, URL, MD5 and forced flag from the extras. The
 * hasDownloading flag lets only one download start at a time; the success, error and completion
 * callbacks clear it and stop the service.
 */
package com.seltalia.street.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.jaldanix.base.utils.NotificationUtils;
import com.seltalia.street.eventbean.DownloadEvent;
import com.seltalia.street.utils.UpdateHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.DownLoadManager;
import me.goldze.mvvmhabit.http.download.ProgressCallBack;
import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;

import okhttp3.ResponseBody;

public class UpdateServices extends Service {

    /**
     * Intent extra keys read in onStartCommand.
     */
    public static final String DOWNLOAD_URL_KEY = "url";
    public static final String VERSION_CODE_KEY = "versionCode";

    public static final String APK_MD5 = "apkMd5";
    public static final String IS_FORCED_UPDATE_KEY = "isForcedUpdate";

    private String destFileDir;

    /**
     * Used unchanged when no intent has carried a version code.
     */
    private String destFileName = "last-1.apk";

    /**
     * Read only to derive destFileName.
     */
    private String targetVersionCode;

    private String apkMd5;

    /**
     * Set in the download's onStart callback and cleared on success, MD5 mismatch, error and
     * completion; while set, new URLs and version codes are ignored.
     */
    private boolean hasDownloading = false;

    /**
     * Keeps the value from the last intent carrying the extra; it picks bus events over the
     * notification for progress.
     */
    private boolean isForcedUpdate;

    private NotificationUtils mNotificationUtils;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings({"deprecation"})
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //apk文件的本地保存目录
        destFileDir = UpdateHelper.getDownloadDir(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent has no extras to read, so the default handling is used.
        if (intent == null) return super.onStartCommand(intent, flags, startId);

        // A download under way keeps the file name it writes to.
        if (!hasDownloading && intent.hasExtra(VERSION_CODE_KEY)) {
            targetVersionCode = intent.getStringExtra(VERSION_CODE_KEY);
            destFileName = UpdateHelper.getFileName(targetVersionCode);
        }

        if (mNotificationUtils == null) {
            mNotificationUtils = new NotificationUtils(getBaseContext());
        }
        //如果文件正在下载，不能重复下载
        if (!hasDownloading && intent.hasExtra(DOWNLOAD_URL_KEY)) {
            // Goes to the foreground with a placeholder notification before the download begins.
            startForeground(NotificationUtils.NOTIFICATION_ID, mNotificationUtils.getNotification("下载", "准备下载").build());
            // May be absent; an empty or missing MD5 skips the check in onSuccess.
            apkMd5 = intent.getStringExtra(APK_MD5);
            downFile(intent.getStringExtra(DOWNLOAD_URL_KEY));
        }
        if (intent.hasExtra(IS_FORCED_UPDATE_KEY)) {
            isForcedUpdate = intent.getBooleanExtra(IS_FORCED_UPDATE_KEY, false);
        }
        // If the process is killed, the system restarts the service with the last intent.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void downFile(String url) {
        // Second guard against a download that started after the check in onStartCommand.
        if (hasDownloading) return;
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(destFileDir, destFileName) {
            @Override
            public void onStart() {
                super.onStart();
                hasDownloading = true;
                ToastUtils.showShort("开始下载！");
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                // The same directory and name that were passed to ProgressCallBack.
                String filePath = destFileDir + "/" + destFileName;
                // The comparison is trimmed and case-insensitive, so an uppercase expected hash
                // matches the lowercase one computed here; if hashing fails, getFileMd5 returns
                // null, the comparison fails and the file is deleted as bad.
                if (!TextUtils.isEmpty(apkMd5) && !apkMd5.trim().equalsIgnoreCase(getFileMd5(new File(filePath)))) {
                    ToastUtils.showShort("文件下载失败！");
                    File file = new File(filePath);
                    if (file.exists()) {
                        file.delete();
                    }
                    hasDownloading = false;
                    stopSelf();
                    return;
                }
                ToastUtils.showShort("文件下载成功！");
                installApk(filePath);
                if (isForcedUpdate) {
                    // Arguments follow progress(): total, percent, bytes; percent 100 tells the
                    // forced-update listener the download has finished.
                    RxBus.getDefault().post(new DownloadEvent(0L, 100, 0L));
                }
                hasDownloading = false;
                stopSelf();
            }

            @Override
            public void progress(long progress, long total) {
                // The percent is truncated by the cast: 512 of 2048 gives 25, and 1023 of 2048
                // gives 49.95, which becomes 49.
                int p = (int) ((double) progress / (double) total * 100);
                if (isForcedUpdate) {
                    RxBus.getDefault().post(new DownloadEvent(total, p, progress));
                } else {
                    mNotificationUtils.sendNotificationProgress("升级", "已下载" + p + "%", p, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showShort("文件下载失败！");
                File file = new File(destFileDir + File.separator + destFileName);
                if (file.exists()) {
                    file.delete();
                }
                hasDownloading = false;
                stopSelf();
            }

            @Override
            public void onCompleted() {
                // Also clears the flag and stops, whichever of onSuccess or onError ran.
                hasDownloading = false;
                stopSelf();
            }
        });
    }

    private void installApk(String filePath) {
        AppUtils.installApk(Utils.getContext(), filePath);
    }

    /**
     * Streams the file in 8192-byte chunks and returns 32 lowercase hex characters, two per digest
     * byte; any exception, including a missing file, yields null.
     */
    private static String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking turns the signed byte into an int from 0 to 255, so byte -1 prints as
                // ff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
