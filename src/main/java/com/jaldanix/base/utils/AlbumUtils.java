/*
 * Adds image files to the system gallery through MediaStore and turns the resulting content URIs
 * back into file paths. insertImageToAlbum does the work: it stores a copy of the file in
 * MediaStore, sends a media-scanner broadcast for the original file, and returns the new content
 * URI as a string. updateAlbum and insertImageAlbum wrap it, and updateAlbum also resolves the URI
 * to a path through getRealPathFromUri. Most calls use the application context from Utils, but
 * getRealPathFromUri and openAlbum take the caller's context or activity.
 */
package com.jaldanix.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

/**
 * 更新到手机相册
 *
 */
public class AlbumUtils {

    /**
     * 更新到手机相册
     *
     * @param photoFile
     */
    public static String updateAlbum(@NonNull File photoFile) {
        // A null or empty URI string means the insert failed; the method returns null here.
        String url = insertImageToAlbum(photoFile);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // A failed lookup yields "" rather than null. Callers therefore see null for a failed
        // insert and "" for a path that could not be found.
        return getRealPathFromUri(Utils.getContext(), uri);
    }

    /**
     * 插入相册并返回URI
     *
     * @param photoFile
     * @return
     */
    public static Uri insertImageAlbum(@NonNull File photoFile) {
        String url = insertImageToAlbum(photoFile);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url);
    }

    public static void broadAlbum(File file) {
        Utils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * 插入图像到相册
     *
     * @param file
     */
    public static String insertImageToAlbum(@NonNull File file) {
        String url;
        try {
            // Stores a copy under the file's name with no description. insertImage returns null
            // when storing fails, and that null is passed on to callers.
            url = MediaStore.Images.Media.insertImage(Utils.getContext().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            // The scan broadcast is sent only when insertImage did not throw.
            broadAlbum(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return url;
    }

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Any image MIME type is accepted. The chosen URI comes back to the activity's
        // onActivityResult under requestCode.
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 通过 Uri 查询图片的真实路径，查询失败时返回空字符串
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        String path = "";
        try {
            KLog.i("getRealPathFromUri: " + contentUri);
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // A null cursor or a cursor with no columns returns "" without reading anything.
            if (cursor == null || cursor.getColumnCount() <= 0) {
                KLog.w("getRealPathFromUri: invalid cursor=" + cursor + ", contentUri=" + contentUri);
                return path;
            }
            // If the cursor has no rows, the read below throws, and the catch returns "".
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(columnIndex);
            KLog.i("getRealPathFromUri: column_index=" + columnIndex + ", path=" + path);
        } catch (Exception e) {
            KLog.e("getRealPathFromUri failed: " + e + ", contentUri=" + contentUri, e);
            return "";
        } finally {
            // Runs on every path, including the early return, so the cursor is always closed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
