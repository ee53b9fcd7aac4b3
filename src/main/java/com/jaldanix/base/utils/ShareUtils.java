package com.jaldanix.base.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ShareUtils {

    private ShareUtils() {
    }

    /**
     * 分享纯文字or文字和图片
     * @param context 上下文
     * @param activityTitle 标题
     * @param msgTitle 消息标题
     * @param msgText 消息内容
     * @param imgPath 图片路径，不分享图片则传null
     */
    public static void shareMsg(Context context, String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null or empty path means text only. Otherwise the image is attached only if the path
        // names an existing regular file, and it is typed image/jpg whatever its real format.
        if (imgPath == null || imgPath.equals("")) {
            intent.setType("text/plain"); // 纯文本
        } else {
            File f = new File(imgPath);
            if (f.exists() && f.isFile()) {
                intent.setType("image/jpg");
                Uri u = Uri.fromFile(f);
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context; the chooser that is started needs it too.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setFlags above replaces every flag on the inner intent, while addFlags here adds to the
        // chooser intent's own flags.
        context.startActivity(Intent.createChooser(intent, activityTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 分享多张图片
     * @param context 上下文
     * @param imgPaths 图片路径
     */
    public static void shareImages(Context context, @NonNull List<String> imgPaths) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uris = new ArrayList<>();
        // Paths that are not existing regular files are skipped, and if none qualify the chooser
        // still opens with an empty stream list.
        for (String imgPath : imgPaths) {
            File f = new File(imgPath);
            if (f.exists() && f.isFile()) {
                Uri u = Uri.fromFile(f);
                uris.add(u);
            }
        }
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, "多图分享").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 分享多张图片
     * @param context 上下文
     * @param imgPaths 图片路径
     */
    public static void shareImages(Context context, @NonNull List<String> imgPaths,int requestCode) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        ArrayList<Uri> uris = new ArrayList<>();
        for (String imgPath : imgPaths) {
            File f = new File(imgPath);
            if (f.exists() && f.isFile()) {
                Uri u = Uri.fromFile(f);
                uris.add(u);
            }
        }
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser is started for a result only from an Activity, and the requestCode comes
        // back to that Activity's onActivityResult; with any other context nothing is started.
        if (context instanceof Activity){
            ((Activity)context).startActivityForResult(Intent.createChooser(intent, "多图分享"),requestCode);
        }
    }

    /**
     * 以微信的方式分享多张图
     *
     * @param urls 图片集合
     */
    public static boolean shareImagesWX(Context context, List<String> urls) {
        // Returns false after a short toast when the package from APPThird.WX is not available;
        // true means only that startActivity was called.
        if (!APPThirdPartyUtils.isAvailable(context,APPThird.WX.getPackageName())) {
            ToastUtils.showShort("您尚未安装微信");
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Intent shareIntent = new Intent();
        // An explicit component sends the intent straight to a fixed activity class inside that
        // package, so no chooser is shown, and startActivity throws ActivityNotFoundException if
        // that class is absent.
        ComponentName comp = new ComponentName(APPThird.WX.getPackageName(), "com.tencent.mm.ui.tools.ShareImgUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        //分享多张图片加入多张图片的链接
        ArrayList<Uri> uris = new ArrayList<>();
        for (String imgPath : urls) {
         // Strings starting with "content" are parsed unchanged as URIs; any other string is
         // treated as a file path, kept and logged only if it is an existing regular file.
         if (imgPath.startsWith("content")){
                uris.add(Uri.parse(imgPath));
            }else {
             File f = new File(imgPath);
             if (f.exists() && f.isFile()) {
                 Uri u = Uri.fromFile(f);
                 uris.add(u);
                 KLog.d(u.toString());
             }
         }
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
        return true;
    }


    /**
     * Same check, policy and target as the path-list version, but the caller's URIs are passed on
     * with no existence check.
     */
    public static boolean shareImagesWX(Context context, ArrayList<Uri> uris) {
        if (!APPThirdPartyUtils.isAvailable(context,APPThird.WX.getPackageName())) {
            ToastUtils.showShort("您尚未安装微信");
            return false;
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        Intent shareIntent = new Intent();
        ComponentName comp = new ComponentName(APPThird.WX.getPackageName(), "com.tencent.mm.ui.tools.ShareImgUI");
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("image/*");
        //分享多张图片加入多张图片的链接
        shareIntent.putExtra(Intent.EXTRA_STREAM, uris);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
        return true;
    }
}
