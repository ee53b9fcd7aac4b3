/*
 * Exercises ShareUtils, PhotographUtils, AlbumUtils and PictureUtils against Robolectric shadows.
 * Share intents are read back from the application's started-activity queue, and camera, crop and
 * album launches from the activity's started-for-result queue. Gallery writes are read from the
 * shadow resolver's insert log and registered streams. PhotographUtils keeps static fields
 * (isAndroidQ, mImageUri, cameraSavePath) that carry state between calls and between tests.
 */
package com.jaldanix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.appcompat.app.AppCompatActivity;
import com.seltalia.street.testing.AppTest;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

public class SharePicturesTest extends AppTest {

  /** The device's media store, as far as the camera and the album use it. */
  public static class MediaStoreProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    /**
     * Every insert answers with the given URI plus id 7, whatever the values, which is why the
     * camera's output URI ends in /7.
     */
    @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 7); }
    /**
     * Returns one row whose only value is a path built from the URI's last segment. MatrixCursor
     * rejects a row whose length differs from its column count, so the caller's projection must
     * name exactly one column.
     */
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(p);
      c.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
      return c;
    }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  /**
   * isAndroidQ is static and survives between tests in one JVM, so the last test's switch to false
   * is undone here for whatever runs next.
   */
  @After
  public void backToQ() {
    PhotographUtils.isAndroidQ = true;
  }

  private static File jpg(String name) throws Exception {
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      // An 8x8 bitmap compressed at quality 90 gives a real JPEG file, and try-with-resources
      // closes the stream before the file is used.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return f;
  }

  private static void installCamera(Application app) {
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.android.camera";
    camera.activityInfo.name = "com.android.camera.Camera";
    // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the capture intent resolve in the
    // shadow package manager.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
  }

  @Test
  public void shareTextAndImagesThroughTheChooser() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // A null image path gives a plain-text share. The chooser carries the title and wraps the SEND
    // intent in EXTRA_INTENT.
    ShareUtils.shareMsg(app, "分享到", "标题", "正文", null);
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals("分享到", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain " + Intent.ACTION_SEND + " 标题 正文", send.getType() + " " + send.getAction() + " "
        + send.getStringExtra(Intent.EXTRA_SUBJECT) + " " + send.getStringExtra(Intent.EXTRA_TEXT));

    File photo = jpg("photo.jpg");
    ShareUtils.shareMsg(app, "分享到", "标题", "看图", photo.getPath());
    send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    // With a path, the type becomes image/jpg and the file is attached as a file URI in
    // EXTRA_STREAM.
    assertEquals("image/jpg", send.getType());
    assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));

    // Three paths go in and one of them is not on disk. The expected list holds only the two
    // existing files, in their input order.
    ShareUtils.shareImages(app, List.of(photo.getPath(), jpg("second.jpg").getPath(), "/no/such.jpg"));
    send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
    assertEquals(List.of(Uri.fromFile(photo), Uri.fromFile(new File(photo.getParent(), "second.jpg"))),
        send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
  }

  @Test
  public void cameraAlbumAndCropStartAndHandOnTheirPictures() {
    Application app = RuntimeEnvironment.getApplication();
    // Permissions are granted and storage is mounted before the call, so the camera is expected to
    // start at once rather than a permission request.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    installCamera(app);
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    PhotographUtils.autoObtainCameraPermission(a);
    IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
    // Request code 203 is expected for the capture, and the output URI is whatever the provider's
    // insert returned.
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 203", shot.intent.getAction() + " " + shot.requestCode);
    Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("content://media/external/images/media/7", photo.toString());

    // the photo taken goes on to the crop screen
    PhotographUtils.startCrop(a, PhotographUtils.mImageUri);
    // startCrop was given the static mImageUri, and the input check below shows that the capture
    // call left it equal to the inserted URI.
    IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
    assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    assertEquals(Uri.fromFile(new File(a.getCacheDir(), "uCrop.jpg")), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));

    PhotographUtils.openAlbum(a);
    IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK + " image/* 205", album.intent.getAction() + " " + album.intent.getType() + " " + album.requestCode);
    // PhotographUtils uses its own request code 205, while AlbumUtils uses the caller's, here 9. A
    // query for media id 3 reaches the provider above, whose row gives /sdcard/DCIM/3.jpg.
    AlbumUtils.openAlbum(a, 9);
    album = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK + " image/* 9", album.intent.getAction() + " " + album.intent.getType() + " " + album.requestCode);
    // the picture picked in the album comes back as a file path
    assertEquals("/sdcard/DCIM/3.jpg", AlbumUtils.getRealPathFromUri(a, Uri.parse("content://media/external/images/media/3")));
  }

  @Test
  public void saveBitmapPutsAJpegOrAPngIntoTheGallery() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowContentResolver resolver = shadowOf(app.getContentResolver());
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // No provider is registered in this test, so inserts go to the shadow resolver. The first and
    // second inserts are expected to get ids 1 and 2, and whatever is written to those URIs lands
    // in the two byte streams.
    resolver.registerOutputStream(Uri.parse("content://media/external/images/media/1"), jpeg);
    resolver.registerOutputStream(Uri.parse("content://media/external/images/media/2"), png);
    Bitmap bmp = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);

    assertEquals("content://media/external/images/media/1", PictureUtils.saveBitmap(bmp, "street"));
    // The two-argument call saves a JPEG and the call with true saves a PNG. Each returns the
    // inserted URI as a string.
    assertEquals("content://media/external/images/media/2", PictureUtils.saveBitmap(bmp, "logo", true));

    // Both go under DCIM/, with the display name taking the extension that matches its MIME type.
    String[] expected = {"street.jpg DCIM/ image/jpeg", "logo.png DCIM/ image/png"};
    for (int i = 0; i < 2; i++) {
      ContentValues v = resolver.getInsertStatements().get(i).getContentValues();
      assertEquals(expected[i], v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + " "
          + v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + " " + v.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }
    // Byte 0 fills the low eight bits and byte 1 the high eight, so 0xD8FF means the stream starts
    // with 0xFF, 0xD8. The PNG stream must carry "PNG" at offsets 1 to 3.
    assertEquals(0xD8FF, (jpeg.toByteArray()[0] & 0xFF) | (jpeg.toByteArray()[1] & 0xFF) << 8);
    assertEquals("PNG", new String(png.toByteArray(), 1, 3));
  }

  @Test
  public void cameraAsksForPermissionsFirstAndBelowQSharesItsFileThroughTheFileProvider() {
    installCamera(RuntimeEnvironment.getApplication());
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    PhotographUtils.autoObtainCameraPermission(a);
    // only the system's permission screen starts, not the camera
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    assertEquals(PhotographUtils.CAMERA_PERMISSIONS_REQUEST_CODE, shadowOf(a).getLastRequestedPermission().requestCode);

    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    // Turning isAndroidQ off takes the other path. The photo file is made in the external files
    // dir and handed to the camera as a FileProvider content URI, with read permission granted.
    PhotographUtils.isAndroidQ = false;
    PhotographUtils.takePhoto(a);
    IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
    assertEquals("content://com.qjzn.ddg.fileprovider/external_files/touxiang.jpg",
        shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString());
    assertTrue((shot.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    // cameraSavePath is left pointing at that same file after the call.
    assertEquals(new File(a.getExternalFilesDir(null), "touxiang.jpg"), PhotographUtils.cameraSavePath);
  }
}
