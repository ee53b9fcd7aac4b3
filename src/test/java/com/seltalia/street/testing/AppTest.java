package com.seltalia.street.testing;

import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import me.goldze.mvvmhabit.base.AppManager;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;
import streetserver.StreetServer;

/**
 * Base of the app's tests: each test runs under Robolectric with the app's own AppApplication from
 * the manifest. The replacement backend (stubs/server) is started once per test JVM on the port
 * the build reserved, which street.base.url already names (AppTestRunner holds it for every sandbox).
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
  @Before
  public void forgetActivitiesOfEarlierTests() {
    // AppManager's stack is static and outlives the application of an earlier test
    AppManager.getActivityStack().clear();
  }

  public static StreetServer server() {
    return AppTestRunner.server();
  }

  /** Runs the main looper until the condition holds: answers arrive on io threads, then on it. */
  public static void waitUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      ShadowLooper.shadowMainLooper().idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) fail("condition not met within 10 s");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** A small PNG in a temporary file (a short path: attribute sets cannot hold 128 characters or more). */
  public static File png() throws IOException {
    File png = File.createTempFile("image", ".png");
    png.deleteOnExit();
    try (FileOutputStream out = new FileOutputStream(png)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }

  /** Lets posted work and pending network answers settle for a short while. */
  public static void settle() {
    long end = System.currentTimeMillis() + 300;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.shadowMainLooper().idle();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    ShadowLooper.shadowMainLooper().idle();
  }
}
