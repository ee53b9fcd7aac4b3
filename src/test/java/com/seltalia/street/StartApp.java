/*
 * Runs as a program through main, which hands the single test method to JUnitCore so that the
 * Robolectric environment and AppTest's setup are in place, then exits with 0 on success and 1 on
 * failure. start() builds each activity from the intent the one before it started, keeps the last
 * one that did not finish, lays its window out at 1080 by 1920 and walks the view tree for texts
 * before drawing it into a bitmap.
 */
package com.seltalia.street;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.seltalia.street.testing.AppTest;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric the way Android does: AppApplication from the manifest, then
 * the launcher activity (or the activity named by -Dstart.activity), following the activities each
 * one starts. Prints the activity on screen and its visible texts and saves a PNG of the screen to
 * target/screen.png. The replacement backend is started first. Not a test: run it with the README's
 * start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(StartApp.class);
    // Failures are printed as stack traces, since nothing else reports them when the class is run
    // this way.
    result.getFailures().forEach(f -> System.out.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    System.out.println("backend: " + server().baseUrl());
    // Without -Dstart.activity the default is empty and the package's launch intent is used
    // instead.
    String name = System.getProperty("start.activity", "");
    Intent intent = name.isEmpty()
        ? RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
        : new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
    Activity shown = null;
    // At most five activities are followed; the loop also stops when an activity starts nothing or
    // starts an intent without a component, which cannot be turned into a class here. A page that
    // finishes after starting the next one prints "started and finished", and the next becomes the
    // one shown.
    for (int i = 0; i < 5 && intent != null; i++) {
      Class<? extends Activity> cls =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
      settle();
      Activity a = c.get();
      System.out.println(cls.getSimpleName() + (a.isFinishing() ? " started and finished" : " is on screen"));
      // A finishing activity is never kept, so shown ends as the last activity still on screen.
      if (!a.isFinishing()) shown = a;
      intent = Shadows.shadowOf(a).getNextStartedActivity();
      if (intent == null || intent.getComponent() == null) break;
    }
    // Still null when there was no launch intent or every activity finished.
    if (shown == null) {
      System.out.println("no activity on screen");
      return;
    }
    View root = shown.getWindow().getDecorView();
    // The decor view is measured and laid out at the same 1080 by 1920 size the bitmap has and the
    // text filter uses.
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1080, 1920);
    System.out.println("on screen: " + shown.getClass().getName());
    List<String> texts = new ArrayList<>();
    collectTexts(root, texts);
    System.out.println("visible texts: " + texts);
    Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/screen.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screen saved to " + png.getAbsolutePath());
  }

  private static void collectTexts(View v, List<String> texts) {
    // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
    // skipped whole.
    if (!v.isShown()) return;
    int[] at = new int[2];
    v.getLocationOnScreen(at);
    // A view counts when its on-screen rectangle overlaps the frame at all; children are still
    // searched when their parent lies outside it, and texts collect depth first, parent before
    // children.
    boolean onScreen = new Rect(0, 0, 1080, 1920).intersects(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    if (v instanceof TextView && ((TextView) v).getText().length() > 0 && onScreen) {
      texts.add(((TextView) v).getText().toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), texts);
    }
  }
}
