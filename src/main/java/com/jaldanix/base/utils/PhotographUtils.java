/*
 * Starts image capture, gallery picking and square cropping for an Activity. Outcomes arrive in
 * the activity's onRequestPermissionsResult or onActivityResult under the request codes declared
 * here, so the caller dispatches on them. takePhoto stores the capture target in the static
 * mImageUri (and the file in cameraSavePath below Android Q), which the caller reads when the
 * camera result arrives. startCrop accepts any image Uri, such as that capture target or a picked
 * image.
 */
package com.jaldanix.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class PhotographUtils {
    /**
     * Process-wide, so only the most recent capture's Uri is kept; it stays null or stale when
     * takePhoto launches nothing.
     */
    public static Uri mImageUri;
    //Android Q以上标识
    public static boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    //显示权限申请回调码
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 204;
    //使用照相机标识码
    public static final int REQUEST_TAKE_PHOTO_CODE = 203;
    public static File cameraSavePath;//拍照照片路径
    public final static int REQUEST_ALBUM = 205;//打开相册标识码

    /**
     * 功能：自动获取相机权限
     * 参数：[activity]
     * 返回：void
     */
    public static void autoObtainCameraPermission(Activity activity) {

        // Both CAMERA and READ_EXTERNAL_STORAGE must be granted to shoot directly; missing either
        // requests both, and the caller has to call takePhoto itself once a grant arrives under
        // CAMERA_PERMISSIONS_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {  //有调起相机拍照。
            takePhoto(activity);
        } else { //没有权限申请权限。
            ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA);
            //参数2给个标识码作为申请的判断依据。
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * 功能：拍照
     * 参数：[activity]
     * 返回：void
     */
    public static void takePhoto(Activity activity) {
        //创建指定action的Intent对象，若有第二个参数则是传入Uri路径。
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        //检查系统中是否有组件能处理该Intent，如果有才转向该组件，否则getComponent返回null。
        if (imageCaptureIntent.resolveActivity(activity.getPackageManager()) != null) {
            //直接获取原始图保存地址（不压缩指定）
            if (isAndroidQ) {
                // On Android Q and above the output target is a new, empty MediaStore row rather
                // than a file path.
                mImageUri = createImageUri(activity);
            } else {
                // Fixed file name in the app's external files directory; deleting it first means
                // each capture replaces the previous one.
                cameraSavePath = new File(activity.getExternalFilesDir(null).getPath() + "/touxiang.jpg"); //这里我存储在SD卡指定目录下
                deleteIfExists(cameraSavePath);   //测试该文件是否存在，若存在删除
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mImageUri = FileProvider.getUriForFile(activity, "com.qjzn.ddg.fileprovider", cameraSavePath);
                    imageCaptureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    mImageUri = Uri.fromFile(cameraSavePath);
                }
            }
            // If the MediaStore insert returned null, the camera is not started and the method
            // simply returns.
            if (mImageUri != null) {
                imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                activity.startActivityForResult(imageCaptureIntent, REQUEST_TAKE_PHOTO_CODE);
            }
        }
    }


    /**
     * 功能：创建图片保存的Uri
     * 参数：[activity]
     * 返回：android.net.Uri
     */
    private static Uri createImageUri(Activity activity) {
        // Falls back to the internal images table when external storage is not mounted; either
        // insert may return null.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return activity.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * 功能：若文件存在则删除
     * 参数：[file]
     * 返回：void
     */
    public static void deleteIfExists(File dest) {
        // Any exception and a false result from delete() are ignored, so callers cannot tell
        // whether the file is gone.
        try {
            if (dest.exists()) {
                dest.delete();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 功能：自定义剪切界面
     * 参数：[activity, uri]
     * 返回：void
     */
    public static void startCrop(Activity activity, Uri uri) {
        if (uri == null) {
            return;
        }
        UCrop.Options options = new UCrop.Options();
        // Cropped output always goes to the same cache file, so each crop replaces the last; uCrop
        // delivers the result to the activity's onActivityResult.
        Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), "uCrop.jpg"));//剪切后图像地址
        UCrop uCrop = UCrop.of(uri, destinationUri);
        uCrop.withAspectRatio(1, 1);//1:1剪切
        options.setAllowedGestures(UCropActivity.ALL, UCropActivity.NONE, UCropActivity.ALL);//设置手势
        options.setToolbarTitle("移动和缩放");//设置顶部栏标题
        options.setCropGridStrokeWidth(2);//设置网格线宽度
        options.setCropFrameStrokeWidth(10);//设置框边宽度
        options.setMaxScaleMultiplier(3);//设置最大缩放比例
        options.setHideBottomControls(false);//设置是否隐藏底部控制条
        options.setShowCropGrid(true);//是否有网格线
        options.setShowCropFrame(false);//是否有边框
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));//顶部栏标题颜色
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));//半透明框外的颜色
        options.setToolbarColor(Color.parseColor("#000000"));//顶部栏背景
        options.setStatusBarColor(Color.parseColor("#000000"));//顶部通知栏(状态栏)颜色
        options.setCropGridColor(Color.parseColor("#ffffff"));//网格线颜色
        options.setCropFrameColor(Color.parseColor("#ffffff"));//边框颜色
        // Quality 20 out of 100 applies to the saved crop, trading file size for detail.
        options.setCompressionQuality(20);//设置压缩比例0 - 100
        uCrop.withOptions(options);
        uCrop.start(activity);
    }

    /**
     * 功能：打开相册
     * 参数：[activity]
     * 返回：void
     */
    public static void openAlbum(Activity activity) {
        //跳到图片选择
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Only image types are offered; the chosen image's Uri arrives as the result Intent's data
        // under REQUEST_ALBUM.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");//相片类型
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }
}
