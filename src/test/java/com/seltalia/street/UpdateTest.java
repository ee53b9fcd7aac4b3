/*
 * Serves a fixed apk from a local HTTP server and drives UpdateHelper.processUpdate inside a bare
 * AppCompatActivity: the offer dialog, then the storage and install permission prompts answered
 * through the activity-result path, then UpdateServices run as a Robolectric service until it
 * stops itself. Outcomes are read from toasts, the progress notification, RxBus events, the file
 * in the download dir and the install or settings intent that is started. Each test gets a new
 * server and a new host activity.
 */
package com.seltalia.street;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import com.seltalia.street.bean.UpgradeInfo;
import com.seltalia.street.eventbean.DownloadEvent;
import com.seltalia.street.services.UpdateServices;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.utils.UpdateHelper;
import com.seltalia.street.widget.dialog.DownloadDialog;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.disposables.Disposable;
import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import me.goldze.mvvmhabit.bus.RxBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** UpdateHelper.processUpdate: the offer dialog, then UpdateServices downloading the apk this test serves. */
public class UpdateTest extends AppTest {
  /**
   * Order matters: the storage request is compared element by element with assertArrayEquals.
   */
  private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
  /**
   * 300,000 bytes, refilled from a Random seeded with 7 before each test, so the content and its
   * md5 are the same on every run.
   */
  private final byte[] apk = new byte[300_000];
  private HttpServer http;
  private String base;
  private AppCompatActivity host;
  private Application app;

  @Before
  public void serveTheApk() throws Exception {
    new Random(7).nextBytes(apk);
    // Port 0 lets the system pick a free port; base is built from the port actually bound.
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/", exchange -> {
      boolean found = exchange.getRequestURI().getPath().equals("/app.apk");
      // Only /app.apk exists and gets 200 with its exact length; any other path gets 404 with
      // length -1, which sends no body, and serves as the failed-download case.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? apk.length : -1);
      if (found) try (OutputStream out = exchange.getResponseBody()) { out.write(apk); }
      exchange.close();
    });
    http.start();
    base = "http://127.0.0.1:" + http.getAddress().getPort();
    app = RuntimeEnvironment.getApplication();
    // Installs start refused, so a download first asks for REQUEST_INSTALL_PACKAGES; tests that
    // must skip that prompt set this to true.
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    // FileProvider keeps each authority's roots in a static cache that outlives earlier tests' dirs
    ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    // A plain activity is enough to host the offer dialog and receive permission results; the
    // refused-permissions test replaces it after it finishes.
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
  }

  @After
  public void stopServing() {
    // Stopping with no delay frees the port before the next test starts its own server.
    http.stop(0);
  }

  private UpgradeInfo info(String path, String md5, boolean force) {
    // The version code "20" names the downloaded file last-20.apk; md5 may be null, and force
    // selects the forced flow, which hides the later button.
    return new UpgradeInfo("发现新版本", "V2.0.0", "1. 全新街景", "2.0.0", "20", base + path, md5, force);
  }

  private String text(int id) {
    // Only valid while the dialog is shown; once it is closed the lookup returns null.
    return ((TextView) host.findViewById(id)).getText().toString();
  }

  /** Answers the system's permission dialog that the last request opened. */
  private void answer(int result) {
    // The permission request shows up as a started activity naming the permissions in
    // REQUEST_PERMISSIONS_NAMES; the answer goes back as its result with one code per name, e.g.
    // two DENIED codes for the two storage permissions.
    Intent ask = shadowOf(host).getNextStartedActivity();
    String[] names = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    int[] results = new int[names.length];
    Arrays.fill(results, result);
    shadowOf(host).receiveResult(ask, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    settle();
  }

  private ServiceController<UpdateServices> runService(Intent started) {
    // Start flags 0 and start id 1; the method returns only once the service has called stopSelf,
    // so its toasts, notification and started activities are already in place.
    ServiceController<UpdateServices> service = Robolectric.buildService(UpdateServices.class, started).create().startCommand(0, 1);
    waitUntil(() -> shadowOf(service.get()).isStoppedBySelf());
    return service;
  }

  private static String md5(byte[] bytes) throws Exception {
    // BigInteger with signum 1 reads the digest as unsigned, and %032x pads to 32 hex digits, so a
    // digest starting with a zero byte keeps its leading zeros.
    return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
  }

  @Test
  public void offerShowsVersionAndContentAndNextClosesIt() {
    UpdateHelper.processUpdate(host, info("/app.apk", null, false));
    assertEquals("V2.0.0", text(R.id.tv_title));
    assertEquals("发现新版本", text(R.id.tv_tip));
    assertEquals("1. 全新街景", text(R.id.tv_update_content));
    // The later button closes the dialog and starts no download.
    host.findViewById(R.id.stv_download_next).performClick();
    assertNull(host.findViewById(R.id.tv_update_content));
    assertNull(shadowOf(host).getNextStartedService());
  }

  @Test
  public void downloadNowAsksPermissionsDownloadsChecksMd5AndHandsTheApkToTheInstaller() throws Exception {
    UpdateHelper.processUpdate(host, info("/app.apk", md5(apk), false));
    host.findViewById(R.id.stv_download_now).performClick();
    settle();
    // Storage is asked first; once it is granted the install permission is asked, because the
    // package manager still refuses installs.
    assertArrayEquals(STORAGE, shadowOf(host).getLastRequestedPermission().requestedPermissions);
    answer(PackageManager.PERMISSION_GRANTED);
    assertArrayEquals(new String[] {Manifest.permission.REQUEST_INSTALL_PACKAGES}, shadowOf(host).getLastRequestedPermission().requestedPermissions);
    answer(PackageManager.PERMISSION_GRANTED);
    // The offer closes once both are granted and the service has been started.
    assertNull(host.findViewById(R.id.tv_update_content));

    Intent started = shadowOf(host).getNextStartedService();
    assertEquals(UpdateServices.class.getName(), started.getComponent().getClassName());
    ServiceController<UpdateServices> service = runService(started);

    assertEquals("文件下载成功！", ShadowToast.getTextOfLatestToast());
    // Notification id 1 carries the download progress, which ends at 100.
    Notification progress = shadowOf(service.get().getSystemService(NotificationManager.class)).getNotification(1);
    assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));
    assertEquals("已下载100%", progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

    // The installer is started from the application, not the host, with a content URI from the
    // app's file provider and a read grant so the installer can open the file.
    Intent install = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("com.seltalia.street.fileProvider", install.getData().getAuthority());
    assertEquals("/external_files/Download/last-20.apk", install.getData().getPath());
    assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    // The saved file matches the served apk byte for byte, and checkUpdateFile accepts it for
    // version 20 with that md5.
    assertArrayEquals(apk, Files.readAllBytes(new File(UpdateHelper.getDownloadDir(app), "last-20.apk").toPath()));
    assertTrue(UpdateHelper.checkUpdateFile(app, "20", md5(apk)));
  }

  @Test
  public void forcedUpdateShowsItsProgressInDownloadDialogThroughRxBus() throws Exception {
    // Both permissions are granted up front, so the download button goes straight to starting the
    // service.
    shadowOf(app).grantPermissions(STORAGE);
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    UpdateHelper.processUpdate(host, info("/app.apk", null, true));
    assertEquals(View.GONE, host.findViewById(R.id.stv_download_next).getVisibility());
    host.findViewById(R.id.stv_download_now).performClick();
    settle();
    // The forced flow shows a DownloadDialog, found under the empty tag, instead of just closing
    // the offer.
    Fragment dialog = host.getSupportFragmentManager().findFragmentByTag("");
    assertTrue(dialog instanceof DownloadDialog);
    assertNotNull(dialog.requireView().findViewById(R.id.pb_progress_bar));

    List<DownloadEvent> events = new ArrayList<>();
    // The subscription is made before the service runs so every event it posts is caught, and it
    // is disposed before the dialog is checked.
    Disposable d = RxBus.getDefault().toObservable(DownloadEvent.class).subscribe(events::add);
    Intent started = shadowOf(host).getNextStartedService();
    assertTrue(started.getBooleanExtra("isForcedUpdate", false));
    runService(started);
    d.dispose();
    settle();
    assertTrue(events.size() > 2);
    // The second-to-last event reports the full size as both total and current and the last one
    // progress 100; after that the dialog is gone and the installer started.
    assertEquals(apk.length, events.get(events.size() - 2).getTotal());
    assertEquals(apk.length, events.get(events.size() - 2).getCurrent());
    assertEquals(100, events.get(events.size() - 1).getProgress());
    assertNull(host.getSupportFragmentManager().findFragmentByTag(""));
    assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
  }

  @Test
  public void wrongMd5OrFailedDownloadToastsAndInstallsNothing() throws Exception {
    shadowOf(app).grantPermissions(STORAGE);
    shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
    File file = new File(UpdateHelper.getDownloadDir(app), "last-20.apk");
    // Two failing cases share one file name: an md5 taken from other bytes, and a path the server
    // answers with 404. Each must toast failure, leave no last-20.apk and start no installer.
    for (UpgradeInfo info : new UpgradeInfo[] {info("/app.apk", md5("other".getBytes()), false), info("/gone.apk", null, false)}) {
      UpdateHelper.processUpdate(host, info);
      host.findViewById(R.id.stv_download_now).performClick();
      runService(shadowOf(host).getNextStartedService());
      assertEquals("文件下载失败！", ShadowToast.getTextOfLatestToast());
      assertFalse(file.exists());
      assertNull(shadowOf(app).getNextStartedActivity());
    }
  }

  @Test
  public void refusedPermissionsCloseTheOfferExitAForcedUpdateOrOpenInstallSettings() {
    UpdateHelper.processUpdate(host, info("/app.apk", null, false));
    host.findViewById(R.id.stv_download_now).performClick();
    // Refusing storage on a normal offer toasts, closes the offer and keeps the host open.
    answer(PackageManager.PERMISSION_DENIED);
    assertEquals("请前往系统设置里允许读写权限", ShadowToast.getTextOfLatestToast());
    assertNull(host.findViewById(R.id.tv_update_content));
    assertFalse(host.isFinishing());

    UpdateHelper.processUpdate(host, info("/app.apk", null, true));
    host.findViewById(R.id.stv_download_now).performClick();
    // Refusing it on a forced offer finishes the host.
    answer(PackageManager.PERMISSION_DENIED);
    assertTrue(host.isFinishing());

    // A new host replaces the finished one; storage is granted so the only prompt is the install
    // permission.
    host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    shadowOf(app).grantPermissions(STORAGE);
    UpdateHelper.processUpdate(host, info("/app.apk", null, false));
    host.findViewById(R.id.stv_download_now).performClick();
    answer(PackageManager.PERMISSION_DENIED);
    // Refusing installs opens the unknown-sources settings for this package, and no download
    // starts.
    Intent settings = shadowOf(host).getNextStartedActivity();
    assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
    assertEquals("package:com.seltalia.street", settings.getDataString());
    assertNull(shadowOf(host).getNextStartedService());
  }
}
