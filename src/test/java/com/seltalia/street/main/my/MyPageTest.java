/*
 * Holds helpers other tests reuse, and one test of the My page. openMy grants three permissions,
 * builds MainActivity and taps the My menu. assertStarted pops the next started intent, and pull
 * fakes a pull-to-refresh drag. The test checks the logged-out page, stores a sign-in and resumes
 * the activity so the page reloads, then changes the server profile and pulls to refresh.
 */
package com.seltalia.street.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.seltalia.street.R;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.manager.UserManager;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.testing.SignIn;
import java.lang.reflect.Method;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MyPageTest extends AppTest {

  public static void assertStarted(Activity from, Class<?> screen) {
    // The popped intent is removed, so successive calls check successive launches.
    assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
  }

  /**
   * Drags the refresh layout's content down as a finger does; the spinner then settles, and that
   * animation's end (which Robolectric, drawing nothing, never reports) is delivered by hand.
   */
  static void pull(ViewGroup layout) throws ReflectiveOperationException {
    View spinner = layout.getChildAt(0); // the drag brings it to the front
    // Every event shares one timestamp; only the action and y coordinate change.
    long t = SystemClock.uptimeMillis();
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
    // Moves run from y 80 to 1250 in 30-pixel steps, which makes 40 moves, and the finger lifts at
    // 1250.
    for (int y = 80; y <= 1250; y += 30) {
      layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
    }
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1250, 0));
    // onAnimationEnd is protected in View, so it is reached by reflection with setAccessible.
    Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
    animationEnd.setAccessible(true);
    animationEnd.invoke(spinner);
  }

  /** MainActivity on its My page (page 2), the permissions it asks for granted up front. */
  public static ActivityController<MainActivity> openMy() {
    server();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    // The page is reached by tapping its bottom menu item, the same way a user would.
    controller.get().findViewById(R.id.menu_my).performClick();
    settle();
    return controller;
  }

  @Test
  public void myPageShowsTheAccountRefreshesAndOpensItsScreens() throws Exception {
    ActivityController<MainActivity> controller = openMy();
    MainActivity main = controller.get();
    TextView nick = main.findViewById(R.id.item_title_id);
    TextView tips = main.findViewById(R.id.tv_tips);
    ImageView avatar = main.findViewById(R.id.item_title_avatar);
    View openVip = main.findViewById(R.id.bt_try);
    assertEquals("未登录", nick.getText().toString());
    assertEquals(View.VISIBLE, openVip.getVisibility());
    // While logged out, the VIP button only shows a toast; assertNull shows nothing was started.
    openVip.performClick();
    assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(main).getNextStartedActivity());
    main.findViewById(R.id.aboutus).performClick();
    assertStarted(main, AboutusActivity.class);
    main.findViewById(R.id.moresettings).performClick();
    assertStarted(main, MoresettingsActivity.class);

    // a login: coming back to the page asks api/baseMsg, whose answer fills it
    SignIn.stored("openid-my-page", "小明");
    Drawable loggedOut = avatar.getDrawable();
    // Pausing and resuming runs the page's resume handling. The avatar must end up with a drawable
    // different from the logged-out one.
    controller.pause().resume();
    waitUntil(() -> "小明".equals(nick.getText().toString()));
    waitUntil(() -> avatar.getDrawable() != null && avatar.getDrawable() != loggedOut);

    // the server's profile changes and a stale VIP flag is kept here: the pull asks again
    SignIn.wechat("openid-my-page", "小红");
    // The local flag is set to true before the pull. The button stays visible afterwards, so the
    // fetched answer decides it and the local flag does not.
    UserManager.Companion.getINSTANCE().setVipFlag(true);
    pull(main.findViewById(R.id.srl_my));
    waitUntil(() -> "小红".equals(nick.getText().toString()));
    assertEquals("恭喜你被全球会员卡砸中~", tips.getText().toString());
    assertEquals(View.VISIBLE, openVip.getVisibility());
    // Now logged in, the same button opens the VIP screen instead of showing a toast.
    openVip.performClick();
    assertStarted(main, OpenvipActivity.class);
  }
}
