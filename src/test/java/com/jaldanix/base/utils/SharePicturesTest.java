package com.jaldanix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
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
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SharePicturesTest extends AppTest {

  /** The device's media store, as far as the camera and the album use it. */
  public static class MediaStoreProvider extends ContentProvider {
    @Override public boolean onCreate() { return true; }
    @Override public Uri insert(Uri uri, ContentValues values) { return ContentUris.withAppendedId(uri, 7); }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(p);
      c.addRow(new Object[] {"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
      return c;
    }
    @Override public String getType(Uri uri) { return "image/jpeg"; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
  }

  @After
  public void backToQ() {
    PhotographUtils.isAndroidQ = true;
  }

  private static File jpg(String name) throws Exception {
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    return f;
  }

  private static void installCamera(Application app) {
    ResolveInfo camera = new ResolveInfo();
    camera.activityInfo = new ActivityInfo();
    camera.activityInfo.packageName = "com.android.camera";
    camera.activityInfo.name = "com.android.camera.Camera";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
  }

  @Test
  public void shareTextAndImagesThroughTheChooser() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ShareUtils.shareMsg(app, "分享到", "标题", "正文", null);
    Intent chooser = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals("分享到", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertEquals("标题", send.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("正文", send.getStringExtra(Intent.EXTRA_TEXT));

    File photo = jpg("photo.jpg");
    ShareUtils.shareMsg(app, "分享到", "标题", "看图", photo.getPath());
    send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("image/jpg", send.getType());
    assertEquals(Uri.fromFile(photo), send.getParcelableExtra(Intent.EXTRA_STREAM));

    ShareUtils.shareImages(app, List.of(photo.getPath(), jpg("second.jpg").getPath(), "/no/such.jpg"));
    chooser = shadowOf(app).getNextStartedActivity();
    assertEquals("多图分享", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
    send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
    ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    assertEquals(List.of(Uri.fromFile(photo), Uri.fromFile(new File(photo.getParent(), "second.jpg"))), streams);
  }

  @Test
  public void cameraAlbumAndCropStartAndHandOnTheirPictures() {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    installCamera(app);
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    PhotographUtils.autoObtainCameraPermission(a);
    IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
    assertEquals(PhotographUtils.REQUEST_TAKE_PHOTO_CODE, shot.requestCode);
    Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("content://media/external/images/media/7", photo.toString());

    // the photo taken goes on to the crop screen
    PhotographUtils.startCrop(a, PhotographUtils.mImageUri);
    IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
    assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    assertEquals(Uri.fromFile(new File(a.getCacheDir(), "uCrop.jpg")), crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI));
    assertTrue(app.getPackageManager().resolveActivity(crop.intent, 0) != null);

    PhotographUtils.openAlbum(a);
    IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, album.intent.getAction());
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
    assertEquals(PhotographUtils.REQUEST_ALBUM, album.requestCode);
    AlbumUtils.openAlbum(a, 9);
    album = shadowOf(a).getNextStartedActivityForResult();
    assertEquals("image/*", album.intent.getType());
    assertEquals(9, album.requestCode);
    // the picture picked in the album comes back as a file path
    assertEquals("/sdcard/DCIM/3.jpg", AlbumUtils.getRealPathFromUri(a, Uri.parse("content://media/external/images/media/3")));
  }

  @Test
  public void saveBitmapPutsAJpegOrAPngIntoTheGallery() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowContentResolver resolver = shadowOf(app.getContentResolver());
    ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    resolver.registerOutputStream(Uri.parse("content://media/external/images/media/1"), jpeg);
    resolver.registerOutputStream(Uri.parse("content://media/external/images/media/2"), png);
    Bitmap bmp = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);

    assertEquals("content://media/external/images/media/1", PictureUtils.saveBitmap(bmp, "street"));
    assertEquals("content://media/external/images/media/2", PictureUtils.saveBitmap(bmp, "logo", true));

    ContentValues first = resolver.getInsertStatements().get(0).getContentValues();
    assertEquals("street.jpg", first.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    assertEquals("DCIM/", first.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    assertEquals("image/jpeg", first.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    ContentValues second = resolver.getInsertStatements().get(1).getContentValues();
    assertEquals("logo.png", second.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    assertEquals("image/png", second.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    assertEquals((byte) 0xFF, jpeg.toByteArray()[0]);
    assertEquals((byte) 0xD8, jpeg.toByteArray()[1]);
    assertEquals("PNG", new String(png.toByteArray(), 1, 3));
  }

  @Test
  public void cameraAsksForPermissionsFirstAndBelowQSharesItsFileThroughTheFileProvider() {
    Application app = RuntimeEnvironment.getApplication();
    installCamera(app);
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    PhotographUtils.autoObtainCameraPermission(a);
    assertEquals(PhotographUtils.CAMERA_PERMISSIONS_REQUEST_CODE, shadowOf(a).getLastRequestedPermission().requestCode);
    // only the system's permission screen starts, not the camera
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    assertNull(shadowOf(a).getNextStartedActivityForResult());

    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    PhotographUtils.isAndroidQ = false;
    PhotographUtils.takePhoto(a);
    IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
    Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("content://com.qjzn.ddg.fileprovider/external_files/touxiang.jpg", out.toString());
    assertTrue((shot.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    assertEquals(new File(a.getExternalFilesDir(null), "touxiang.jpg"), PhotographUtils.cameraSavePath);
  }

  @Test
  public void weChatShareNeedsWeChatAndKeepsContentUrisAndExistingFiles() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File photo = jpg("wx.jpg");
    List<String> paths = List.of("content://media/external/images/media/5", photo.getPath(), "/no/such.jpg");
    assertFalse(ShareUtils.shareImagesWX(app, paths));
    assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(app).getNextStartedActivity());

    PackageInfo wx = new PackageInfo();
    wx.packageName = APPThird.WX.getPackageName();
    shadowOf(app.getPackageManager()).installPackage(wx);
    assertTrue(ShareUtils.shareImagesWX(app, paths));
    Intent share = shadowOf(app).getNextStartedActivity();
    assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.getComponent().getClassName());
    assertEquals(List.of(Uri.parse("content://media/external/images/media/5"), Uri.fromFile(photo)),
        share.getExtras().get(Intent.EXTRA_STREAM));
  }
}
