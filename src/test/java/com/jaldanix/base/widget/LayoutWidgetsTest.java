/*
 * Robolectric tests for two layout widgets, driven by synthetic touch events and by drawing frames
 * by hand. drag sends a down, ten evenly spaced moves and an up, then runs frames so any settling
 * scroll can finish; frames advances the main looper 16 ms per frame and draws the root view into
 * an offscreen bitmap. The drawer test builds a DrawerDragLayout with a content view and a 300-px
 * drawer, closes and reopens it by drag, checks the listener's callbacks, and then closes it in
 * code with dragging turned off. The scroll test checks that HorizontalScrollView reports each
 * scroll position, clamped to its range, to its listener.
 */
package com.jaldanix.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.jaldanix.base.ui.widget.HorizontalScrollView;
import com.seltalia.street.testing.AppTest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class LayoutWidgetsTest extends AppTest {

  private static void drag(View v, float fromX, float toX) {
    long t = SystemClock.uptimeMillis();
    // Every event of the gesture shares the down time t and the events are 10 ms apart, so the
    // drag lasts 100 ms up to the last move.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
    for (int i = 1; i <= 10; i++) {
      // Step i of 10 is linear: from 250 to 50, step 1 is at x = 230 and step 10 at x = 50.
      float x = fromX + (toX - fromX) * i / 10;
      v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 100, 0));
    }
    // The up comes 20 ms after the last move, at the end position.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, 100, 0));
    frames(v, 60); // let the settle animation run
  }

  /** Runs frames: each lets time pass and draws the window, which drives computeScroll. */
  private static void frames(View v, int count) {
    // One bitmap-backed canvas serves all frames; its 600 × 400 size matches the layouts the tests
    // set.
    Canvas canvas = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
    for (int i = 0; i < count; i++) {
      ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
      v.getRootView().draw(canvas);
    }
  }

  @Test
  public void drawerClosesAndOpensByDrag() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    DrawerDragLayout layout = new DrawerDragLayout(a);
    layout.addView(new View(a), new FrameLayout.LayoutParams(600, 400));
    View drawer = new View(a);
    layout.addView(drawer, new FrameLayout.LayoutParams(300, 400));
    layout.onFinishInflate(); // what the inflater calls once the children are in
    List<String> events = new ArrayList<>();
    layout.setDrawerListener(new DrawerDragLayout.DrawerListener() {
      @Override public void onDrawerSlide(View v, float offset) { }
      @Override public void onDrawerStateChanged(int s) { }
      @Override public void onDrawerClosed(View v) { events.add("closed"); }
      @Override public void onDrawerOpened(View v) { events.add("opened"); }
    });
    // Setting the content view at 600 × 400 attaches and lays out the layout; after one frame the
    // drawer is expected open with its left edge at 0.
    a.setContentView(layout, new FrameLayout.LayoutParams(600, 400));
    frames(layout, 1);
    assertTrue(layout.isDrawerOpen());
    assertEquals(0, drawer.getLeft());

    drag(layout, 250, 50); // push the drawer back to the left
    assertFalse(layout.isDrawerOpen());
    // Closed means the 300-px drawer lies fully off screen, its left edge at -300.
    assertEquals(-300, drawer.getLeft());

    // The drag starts 2 px from the left edge, where the closed drawer is pulled out.
    drag(layout, 2, 250); // pull it out from the left edge
    assertTrue(layout.isDrawerOpen());
    assertEquals(0, drawer.getLeft());
    // Each finished slide fires one callback, in order.
    assertEquals(List.of("closed", "opened"), events);

    layout.setDragEnable(false); // the drawer still slides when told to
    layout.closeDrawer();
    frames(layout, 60);
    assertEquals(-300, drawer.getLeft());
  }

  @Test
  public void horizontalScrollViewReportsScrollingToItsListener() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    HorizontalScrollView scroll = new HorizontalScrollView(a, Robolectric.buildAttributeSet().build());
    View wide = new View(a);
    wide.setMinimumWidth(2000); // a scroll view measures its child's width unbounded
    scroll.addView(wide, new FrameLayout.LayoutParams(2000, 100));
    a.setContentView(scroll, new FrameLayout.LayoutParams(500, 100));
    frames(scroll, 1);
    List<String> seen = new ArrayList<>();
    scroll.setOnScrollChangeListener((child, l, t, oldl, oldt) -> {
      seen.add((child == scroll) + " " + l + " " + oldl);
      // The listener is a Kotlin function type, so the lambda has to return Unit.
      return kotlin.Unit.INSTANCE;
    });
    // scrollTo moves at once and reports right away; l is the new x and oldl the previous one.
    scroll.scrollTo(300, 0);
    scroll.scrollTo(1800, 0); // clamped to the end: 2000 - 500
    // The listener gets the scroll view itself as its first argument, hence the "true" in each
    // entry.
    assertEquals(List.of("true 300 0", "true 1500 300"), seen);
  }
}
