/*
 * Tests the three login paths: the bottom sheet opened from the My page, phone-code login in
 * LoginActivity, and WeChat login. openMy gives a MainActivity on its My page, and openSheet
 * clicks the login row and takes the newest dialog. openLogin grants the phone-state permission,
 * builds LoginActivity and types a mobile. Results are read from toasts, started intents, the
 * UserManager singleton and the test server's recorded codes, users and terminal reports. The
 * WeChat profile travels through the "wechat.profile" system property, which is cleared in a
 * finally block.
 */
package com.seltalia.street.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.Manifest;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.seltalia.street.R;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.main.my.MyPageTest;
import com.seltalia.street.manager.UserManager;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.testing.SignIn;
import com.seltalia.street.webview.MintsWebViewActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import streetserver.StreetData;

public class LoginTest extends AppTest {

  private static BottomSheetDialog openSheet(MainActivity main) {
    main.findViewById(R.id.ll_my_login).performClick();
    settle();
    // The newest dialog is taken to be the sheet; the cast fails if some other dialog opened after
    // it.
    BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    return sheet;
  }

  private static LoginActivity openLogin(String mobile) {
    server();
    // The permission is granted before the activity is built, so it is already held during setup.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
    return login;
  }

  @Test
  public void loginSheetOpensWithItsAgreementBoxPhoneRowAndLinks() {
    MainActivity main = MyPageTest.openMy().get();
    BottomSheetDialog sheet = openSheet(main);
    CheckBox agree = sheet.findViewById(R.id.cb_checked);
    assertFalse(agree.isChecked());

    sheet.findViewById(R.id.tv_regist).performClick();
    Intent page = shadowOf(main).getNextStartedActivity();
    assertEquals(MintsWebViewActivity.class.getName(), page.getComponent().getClassName());
    assertEquals("用户协议", page.getStringExtra("name"));
    sheet.findViewById(R.id.tv_private).performClick();
    // Each link click is paired with its own intent, because getNextStartedActivity pops intents
    // in launch order.
    assertEquals("隐私协议", shadowOf(main).getNextStartedActivity().getStringExtra("name"));

    // The box is checked first; the phone row then starts LoginActivity and the sheet must be
    // dismissed.
    agree.performClick();
    sheet.findViewById(R.id.ly_phone).performClick();
    MyPageTest.assertStarted(main, LoginActivity.class);
    assertFalse(sheet.isShowing());
  }

  @Test
  public void phoneLoginSendsTheCodeLogsInReportsAndCloses() {
    LoginActivity login = openLogin("13800138000");
    TextView send = login.findViewById(R.id.tv_send_sms);
    send.performClick();
    assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    // A send starts a 60-second countdown shown in the label and disables the button.
    assertEquals("（60）重新获取", send.getText().toString());
    assertFalse(send.isEnabled());
    waitUntil(() -> server().getLoginCode("13800138000") != null);
    // 58 seconds in, the button is still disabled; after 3 more (61 in total) the label resets and
    // the button is enabled again. The countdown therefore ends between 58 and 61 seconds.
    shadowMainLooper().idleFor(Duration.ofSeconds(58));
    assertFalse(send.isEnabled());
    shadowMainLooper().idleFor(Duration.ofSeconds(3));
    assertEquals("重新获取", send.getText().toString());
    assertTrue(send.isEnabled());

    // The count is taken before logging in, so the report this login sends is the one at index
    // reports.
    int reports = server().getTerminalReports().size();
    ((EditText) login.findViewById(R.id.et_sms)).setText(server().getLoginCode("13800138000"));
    login.findViewById(R.id.button).performClick();
    waitUntil(login::isFinishing);
    assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    UserManager user = UserManager.Companion.getINSTANCE();
    assertEquals("13800138000", user.getMobile());
    StreetData.User account = server().getUserByToken(user.getTokenID());
    assertEquals("13800138000", account.getMobile());
    // The report arrives after the activity finishes. It must be non-anonymous and carry the
    // server account's id and the "android" os field.
    waitUntil(() -> server().getTerminalReports().size() > reports);
    StreetData.TerminalReport report = server().getTerminalReports().get(reports);
    assertFalse(report.isAnonymous());
    assertEquals(Long.valueOf(account.getId()), report.getUserId());
    assertEquals("android", report.getFields().get("os"));
  }

  @Test
  public void wechatLoginNeedsTheAgreementThenSignsInAndMyShowsTheUser() {
    MainActivity main = MyPageTest.openMy().get();
    BottomSheetDialog sheet = openSheet(main);
    sheet.findViewById(R.id.iv_weixin).performClick();
    // Without the agreement box checked, the WeChat icon only shows this toast.
    assertEquals("请先同意用户协议与隐私政策", ShadowToast.getTextOfLatestToast());

    ((CheckBox) sheet.findViewById(R.id.cb_checked)).setChecked(true);
    System.setProperty("wechat.profile", "{\"openid\":\"wx-openid-login\",\"unionid\":\"wx-union\","
        + "\"nickname\":\"微信小王\",\"headimgurl\":\"" + SignIn.HEAD + "\",\"sex\":1,"
        + "\"province\":\"北京\",\"city\":\"北京\",\"country\":\"中国\"}");
    try {
      sheet.findViewById(R.id.iv_weixin).performClick();
      TextView nick = main.findViewById(R.id.item_title_id);
      // Sign-in finishes asynchronously; the My page's nickname shows the profile's name once it
      // has.
      waitUntil(() -> "微信小王".equals(nick.getText().toString()));
    } finally {
      // The property is cleared even if the wait fails, so later tests do not sign in with this
      // profile.
      System.clearProperty("wechat.profile");
    }
    assertFalse(sheet.isShowing());
    UserManager user = UserManager.Companion.getINSTANCE();
    assertEquals("wx-openid-login", user.getWxOpenid());
    StreetData.User account = server().getUserByToken(user.getTokenID());
    assertEquals("wx-openid-login", account.getOpenid());
    assertEquals("微信小王", account.getNickname());
  }

  @Test
  public void phoneLoginRefusesAShortPhoneOrCodeAndShowsTheServersMessageForAWrongCode() {
    // "1380013" has only 7 digits, so both sending and logging in are refused with the same toast.
    LoginActivity login = openLogin("1380013");
    login.findViewById(R.id.tv_send_sms).performClick();
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    login.findViewById(R.id.button).performClick();
    assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

    ((EditText) login.findViewById(R.id.et_phone)).setText("13700137000");
    ((EditText) login.findViewById(R.id.et_sms)).setText("123");
    login.findViewById(R.id.button).performClick();
    assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

    login.findViewById(R.id.tv_send_sms).performClick();
    waitUntil(() -> server().getLoginCode("13700137000") != null);
    // Picks a code that surely differs from the real one: "1111" if the server's code is "0000",
    // otherwise "0000".
    String wrong = server().getLoginCode("13700137000").equals("0000") ? "1111" : "0000";
    ((EditText) login.findViewById(R.id.et_sms)).setText(wrong);
    login.findViewById(R.id.button).performClick();
    // The server's error text is shown as a toast; the screen stays open and no user is logged in.
    waitUntil(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    assertFalse(login.isFinishing());
    assertFalse(UserManager.Companion.getINSTANCE().userIsLogin());
  }
}
