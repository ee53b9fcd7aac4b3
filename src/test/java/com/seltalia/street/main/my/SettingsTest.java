/*
 * Tests the About, More-settings and Bind-mobile screens. assertOpensPage clicks a link and checks
 * for a web page intent with the given title extra. phoneValue reads the phone row's right-hand
 * text, and openBind grants the phone-state permission, builds BindMobileActivity and types a
 * mobile and a code. Login state flows through the UserManager singleton and the test server. The
 * last test stops that server and restarts it in a finally block.
 */
package com.seltalia.street.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.seltalia.street.R;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.manager.UserManager;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.testing.SignIn;
import com.seltalia.street.webview.MintsWebViewActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

  private static void assertOpensPage(Activity from, View link, String title) {
    link.performClick();
    Intent page = shadowOf(from).getNextStartedActivity();
    assertEquals(MintsWebViewActivity.class.getName(), page.getComponent().getClassName());
    assertEquals(title, page.getStringExtra("name"));
  }

  private static TextView phoneValue(Activity settings) {
    // Searching inside item_phone first picks that row's tv_right, not a view with the same id in
    // another row.
    return settings.findViewById(R.id.item_phone).findViewById(R.id.tv_right);
  }

  private static BindMobileActivity openBind(String mobile, String code) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class).setup().get();
    ((EditText) bind.findViewById(R.id.etLoginMobile)).setText(mobile);
    ((EditText) bind.findViewById(R.id.etLoginCode)).setText(code);
    return bind;
  }

  @Test
  public void aboutOpensTheAgreementsAndToastsTheChannelOnALongPress() {
    AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class).setup().get();
    assertOpensPage(about, about.findViewById(R.id.tv_user), "用户协议");
    assertOpensPage(about, about.findViewById(R.id.tv_privacy), "隐私协议");
    // A long press on the app icon toasts the channel names; here the first is "official" and the
    // second is empty.
    about.findViewById(R.id.iv_app).performLongClick();
    // this toast (utilcode's) carries its text in its own view
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
    assertEquals("自有渠道：official\n 头条渠道：", toast.getText().toString());
  }

  @Test
  public void moreSettingsShowsTheMobileOrBindsAndLogsOut() {
    Activity settings = Robolectric.buildActivity(MoresettingsActivity.class).setup().get();
    // While logged out, the logout button is gone and the phone row offers binding; tapping it
    // only shows a toast.
    assertEquals(View.GONE, settings.findViewById(R.id.btn_switch).getVisibility());
    assertEquals("去绑定", phoneValue(settings).getText().toString());
    settings.findViewById(R.id.item_phone).performClick();
    assertEquals("请先使用微信登录", ShadowToast.getTextOfLatestToast());
    assertOpensPage(settings, settings.findViewById(R.id.item_userAgree), "用户协议");
    assertOpensPage(settings, settings.findViewById(R.id.item_privacyAgree), "隐私协议");

    SignIn.stored("openid-settings", "设置用户");
    // A new screen is built after the sign-in is stored, so its setup sees a logged-in user and
    // the phone row starts binding.
    ActivityController<MoresettingsActivity> controller =
        Robolectric.buildActivity(MoresettingsActivity.class).setup();
    settings = controller.get();
    settings.findViewById(R.id.item_phone).performClick();
    MyPageTest.assertStarted(settings, BindMobileActivity.class);

    // back from binding: the stored mobile shows
    UserManager.Companion.getINSTANCE().saveUserInfo(SignIn.phone("13500135000"));
    controller.pause().resume();
    assertEquals("13500135000", phoneValue(settings).getText().toString());
    View logout = settings.findViewById(R.id.btn_switch);
    assertEquals(View.VISIBLE, logout.getVisibility());
    // Logging out clears the login state and token and finishes the screen.
    logout.performClick();
    assertFalse(UserManager.Companion.getINSTANCE().userIsLogin());
    assertEquals("", UserManager.Companion.getINSTANCE().getTokenID());
    assertTrue(settings.isFinishing());
  }

  @Test
  public void bindMobileSendsTheCodeBindsSavesAndOpensMain() {
    SignIn.stored("openid-bind", "绑定用户");
    BindMobileActivity bind = openBind("13600136000", "");
    // The field shows the mobile in 3-4-4 groups with spaces, while the server and UserManager
    // hold the plain 11 digits.
    assertEquals("136 0013 6000", ((EditText) bind.findViewById(R.id.etLoginMobile)).getText().toString());
    TextView send = bind.findViewById(R.id.tvLoginSendcode);
    send.performClick();
    assertEquals("（60）重新获取", send.getText().toString());
    // Waits until the server has issued the binding code, so the real code can be typed.
    waitUntil(() -> server().getBindingCode("13600136000") != null);

    ((EditText) bind.findViewById(R.id.etLoginCode)).setText(server().getBindingCode("13600136000"));
    bind.findViewById(R.id.tvLoginNext).performClick();
    waitUntil(bind::isFinishing);
    assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
    // A successful bind finishes this screen and starts MainActivity.
    MyPageTest.assertStarted(bind, MainActivity.class);
    UserManager user = UserManager.Companion.getINSTANCE();
    assertEquals("13600136000", user.getMobile());
    assertEquals("13600136000", server().getUserByToken(user.getTokenID()).getMobile());
  }

  @Test
  public void bindMobileRefusesAShortPhoneOrCodeAndTellsOfAnUnreachableServer() throws Exception {
    BindMobileActivity bind = openBind("1360013", "1234");
    bind.findViewById(R.id.tvLoginSendcode).performClick();
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    // The send button stays enabled because a refused mobile starts no countdown.
    assertTrue(bind.findViewById(R.id.tvLoginSendcode).isEnabled());
    bind.findViewById(R.id.tvLoginNext).performClick();
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    // A fresh screen with a valid mobile but a 3-digit code is refused before any request.
    bind = openBind("13600136001", "123");
    bind.findViewById(R.id.tvLoginNext).performClick();
    assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    assertFalse(bind.isFinishing());

    // the server can't be reached: the loading ends and a toast tells why
    ((EditText) bind.findViewById(R.id.etLoginCode)).setText("1234");
    // With the server stopped, the request fails. The finally block restarts the server even when
    // the wait fails.
    server().stop();
    try {
      bind.findViewById(R.id.tvLoginNext).performClick();
      waitUntil(() -> "网络连接失败，请检查网络".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
      // The loading overlay is hidden again after the failure.
      assertEquals(View.GONE, bind.findViewById(R.id.cl_loading_container).getVisibility());
    } finally {
      server().start();
    }
  }
}
