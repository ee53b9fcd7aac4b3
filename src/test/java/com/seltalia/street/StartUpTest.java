/*
 * Checks the app from process start to the main shell: what AppApplication sets up when
 * Robolectric creates it, the splash gate, the permissions page, the guide page, and
 * MainActivity's menu and back handling. Each test builds its activity with Robolectric and reads
 * the effects through shadows: started intents, requested permissions, toasts and logs.
 */
package com.seltalia.street;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.KeyEvent;
import androidx.viewpager2.widget.ViewPager2;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.github.iielse.switchbutton.SwitchView;
import com.orhanobut.logger.Logger;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.main.my.PermissionsActivity;
import com.seltalia.street.splash.GuideActivity;
import com.seltalia.street.splash.SplashActivity;
import com.seltalia.street.testing.AppTest;
import com.tencent.mmkv.MMKV;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.Utils;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class StartUpTest extends AppTest {

  @Test
  public void appStartRunsTheWholeInitChain() {
    AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
    // The application Robolectric created is the same object that the companion and the base
    // library's Utils hand out.
    assertSame(app, AppApplication.Companion.getContext());
    assertSame(app, Utils.getContext());
    // BaseModuleInit (through ModuleLifecycleConfig) centres every toast
    ToastUtils.showShort("hello");
    assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    // Map coordinates are set to the BD09LL type during start-up.
    assertEquals(CoordType.BD09LL, SDKInitializer.getCoordType());
    // the panorama key check refuses; the app only logs it and keeps its manager
    assertNotNull(AppApplication.Companion.getMBMapManager());
    // The refusal is found by a fixed message text in the logs under the BMapManager tag.
    assertTrue(ShadowLog.getLogsForTag("BMapManager").stream().anyMatch(l -> l.msg.contains("初始化错误")));
    // The Logger call is made here so that output under the mints---network tag shows the logger
    // was set up with that tag.
    Logger.i("started");
    assertFalse(ShadowLog.getLogsForTag("mints---network").isEmpty());
    // The first-open flag is unset at start; the permissions test shows Next setting it.
    assertFalse(MMKV.mmkvWithID("first_open_permissions").decodeBool("first_open_permissions", false));
  }

  @Test
  public void signatureGateFinishesTheUnsignedBuildAtOnce() {
    assertEquals("", RuntimeEnvironment.getApplication().getString(R.string.app_sign));
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // With this resource value the splash finishes during setup and starts no other activity.
    assertTrue(splash.isFinishing());
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void permissionsNextAsksForTheSwitchedOnOnesAndOpensMain() {
    PermissionsActivity a = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
    // Both switches are clicked on; isOpened on svPosition confirms a click turns a switch on.
    a.findViewById(R.id.svPosition).performClick();
    a.findViewById(R.id.svReadmsg).performClick();
    assertTrue(((SwitchView) a.findViewById(R.id.svPosition)).isOpened());
    a.findViewById(R.id.btnPermissionsNext).performClick();

    ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
    // The location switch asks for background and fine location and the read switch for phone
    // state, all in this order in a single request.
    assertArrayEquals(new String[] {Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE},
        request.requestedPermissions);
    // The flag is set as soon as Next asks, before any answer arrives.
    assertTrue(MMKV.mmkvWithID("first_open_permissions").decodeBool("first_open_permissions", false));

    int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
    // Even with every permission denied the page moves on to MainActivity and finishes.
    a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
    settle();
    assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    assertTrue(a.isFinishing());
  }

  @Test
  public void permissionsDontOnlyToasts() {
    PermissionsActivity a = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
    a.findViewById(R.id.btnPermissionsDont).performClick();
    // Refusing only shows a toast: nothing starts and the page stays open.
    assertEquals("请您同意授权,否则将无法使用APP功能", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(a).getNextStartedActivity());
    assertFalse(a.isFinishing());
  }

  @Test
  public void guideEnterOpensMain() {
    GuideActivity a = Robolectric.buildActivity(GuideActivity.class).setup().get();
    a.findViewById(R.id.bt_enter).performClick();
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(a.isFinishing());
  }

  @Test
  public void mainShellSwitchesPagesAndExitsOnTheSecondBack() {
    MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewPager2 pager = a.findViewById(R.id.main_viewpager);
    a.findViewById(R.id.menu_my).performClick();
    // menu_my selects page 2 of the pager and menu_home page 0.
    assertEquals(2, pager.getCurrentItem());
    a.findViewById(R.id.menu_home).performClick();
    assertEquals(0, pager.getCurrentItem());

    KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    // The first back only shows a toast; the second, sent straight after, finishes the activity.
    a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertEquals("再次点击退出3D高清街景", ShadowToast.getTextOfLatestToast());
    assertFalse(a.isFinishing());
    a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
    assertTrue(a.isFinishing());
  }
}
