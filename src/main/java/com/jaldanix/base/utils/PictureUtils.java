/*
 * Writes a Bitmap into the device's shared photo storage and returns where it went, or "" on
 * failure. saveBitmap completes the file name, then on Android Q and above hands off to
 * saveSignImage, which writes through a MediaStore row and returns its content Uri string. On
 * older releases it writes the file directly, registers it with MediaStore, asks the media scanner
 * to index it and returns the absolute path.
 */
package com.jaldanix.base.utils;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * description：保存图片
 */

public class PictureUtils {

    /**
     * Defaults to JPEG output.
     */
    public static String saveBitmap(Bitmap bmp, String bitName){
        return saveBitmap(bmp, bitName, false);
    }

    public static String saveBitmap(Bitmap bmp, String bitName, boolean hasAlpha){
        // An empty or null name becomes the current time in milliseconds, and the extension
        // follows the format, e.g. "photo" with hasAlpha true becomes "photo.png".
        if(TextUtils.isEmpty(bitName)){
            bitName = System.currentTimeMillis() + "";
        }
        if(hasAlpha){
            bitName = bitName + ".png";
        }else{
            bitName = bitName + ".jpg";
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return saveSignImage(bitName, bmp, hasAlpha);
        }else{
            String fileName;
            String brand = Build.BRAND;
            // Two specific brand values save into DCIM/Camera/, created if missing; mkdir makes
            // only that last level, so DCIM itself must already exist. Any other brand saves
            // straight into DCIM/.
            if (brand.equalsIgnoreCase("xiaomi")) {
                fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                File fileDir = new File(fileName);
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                fileName += bitName;
            } else if (brand.equalsIgnoreCase("Huawei")) {
                fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
                File fileDir = new File(fileName);
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
                fileName += bitName;
            } else {
                fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
            }
            KLog.v("saveBitmap brand", brand + "");
            File file = new File(fileName);
            // An existing file of the same name is removed first, so saving under a fixed name
            // replaces the earlier image.
            if(file.exists()){
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                boolean success;
                if(hasAlpha){
                    // Quality 90 only affects JPEG; PNG is lossless and ignores it.
                    success = bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
                }else{
                    success = bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                // When compress returns false nothing is registered and the method falls through
                // to return "".
                if (success) {
                    out.flush();
                    out.close();

                    //保存图片后发送广播通知更新数据库
                    ContentValues dataValue = new ContentValues();
                    // The DATA column carries the absolute path, tying the new MediaStore row to
                    // the file just written.
                    dataValue.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                    if(hasAlpha){
                        dataValue.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png");
                    }else{
                        dataValue.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    }
                    Utils.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, dataValue);

                    Utils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));

                    return fileName;
                }
            } catch (FileNotFoundException e) {
                // Each failure is logged and ends at the "" return below.
                KLog.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
                e.printStackTrace();
            } catch (IOException e) {
                KLog.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
            }catch (Exception e){
                KLog.e("IOException", "IOException:" + e.getMessage().toString());
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * 保存图片到手机相册
     *
     * @param displayName 文件名
     * @param bmp         要保存的bitmap
     * @return 图片的保存地址url
     */
    public static String saveSignImage(String displayName, Bitmap bmp, boolean hasAlpha) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);

            // On Q and above the row is placed under DCIM/ by RELATIVE_PATH, with displayName as
            // the file name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //保存的位置（Android Q）
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                //保存的位置
                values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }
            if(hasAlpha){
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            }else{
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            }
            // A null Uri from the insert returns "" without writing anything.
            Uri uri = Utils.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                //处理输入输出流
                OutputStream os = Utils.getContext().getContentResolver().openOutputStream(uri);
                if (os != null) {
                    if(hasAlpha){
                        bmp.compress(Bitmap.CompressFormat.PNG, 90, os);
                    }else{
                        bmp.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    //刷新
                    os.flush();
                    os.close();
                }
                return uri.toString();
            }else {
                return "";
            }

        } catch (Exception e) {
            // Any exception, including one from opening the stream or compressing, is printed and
            // the method returns "".
            e.printStackTrace();
        }
        return "";
    }
}
