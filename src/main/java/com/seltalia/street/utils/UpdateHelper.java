/*
 * Works out where downloaded update packages are stored and how they are named by version, and
 * checks whether an already downloaded package matches an expected MD5. Both the check and the
 * install prompt build the same path: download directory, separator, then the versioned file name.
 */
package com.seltalia.street.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.seltalia.street.bean.UpgradeInfo;
import com.seltalia.street.widget.dialog.UpdateDialog;

import java.io.File;

import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.CommonDialogUtils;
import me.goldze.mvvmhabit.utils.FileUtils;

public class UpdateHelper {

    public static final int UPDATE = 1;
    public static final int FORCE_UPDATE = 2;


    public static void processUpdate(AppCompatActivity activity, UpgradeInfo upgradeInfoBean) {
        UpdateDialog.showDialog(activity, upgradeInfoBean);
    }

    /**
     * 检查下载文件是否存在
     */
    public static boolean checkUpdateFile(Context context, String newVersionCode, String apkMD5) {
        // Without an expected hash nothing can be verified, so a null or empty MD5 means no usable
        // download.
        if (TextUtils.isEmpty(apkMD5)) {
            return false;
        }
        String dirPath = getDownloadDir(context);
        // For example, version "2.1" resolves to "<download dir>/last-2.1.apk".
        File file = new File(String.format("%s%s%s", dirPath, File.separator, getFileName(newVersionCode)));
        if (file.exists()) {
            //校验文件MD5
            String fileMD5 = FileUtils.getFileMD5(file);
            // A partial or stale file at the same path fails this comparison and returns false.
            return TextUtils.equals(apkMD5, fileMD5);
        }
        return false;
    }


    /**
     * 下载目录
     */
    public static String getDownloadDir(Context context) {
        // On Android 10 and later it uses the app-specific external Downloads folder; earlier
        // versions use the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    .getPath();
        }
        return Environment.getExternalStorageDirectory()
                .getPath();
    }


    public static String getFileName(String newVersionCode) {
        return String.format("last-%s.apk", newVersionCode);
    }

    /**
     * @desc 显示安装dialog
     */
    private static void showInstallDialog(AppCompatActivity activity, String newVersionCode) {
        CommonDialogUtils.showMessage(activity, "安装", "新包已经下载成功，是否直接安装?", "确定", "取消", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Rebuilds the path exactly as checkUpdateFile does, so it installs the file that
                // was verified there.
                AppUtils.installApk(activity, String.format("%s%s%s", getDownloadDir(activity), File.separator, getFileName(newVersionCode)));
            }
        }, null, false);
    }
}
