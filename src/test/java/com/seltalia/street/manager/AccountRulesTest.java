package com.seltalia.street.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.google.gson.Gson;
import com.seltalia.street.bean.UserBean;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.utils.BackInputUtil;
import com.seltalia.street.utils.NetUtils;
import com.seltalia.street.utils.nodoubleclick.AntiShake;
import com.seltalia.street.widget.ClearEditText;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountRulesTest extends AppTest {

  private static UserBean user(String json) {
    return new Gson().fromJson(json, UserBean.class);
  }

  @Test
  public void userIsLoggedInByOpenidOrMobileKeepsEarlierValuesAndLogsOutClean() {
    UserManager users = UserManager.Companion.getINSTANCE();
    assertFalse(users.userIsLogin());
    users.saveUserInfo(user("{token:'t1',consumer:{pk_id:7,openid:'wx',nickname:'甲',head:'h',expireTime:5}}"));
    assertTrue(users.userIsLogin());
    assertTrue(users.getVipFlag());
    // a partial answer: no token, empty name, no VIP time
    users.saveUserInfo(user("{token:null,consumer:{pk_id:7,nickname:'',mobile:'13800138000',expireTime:0}}"));
    assertEquals("t1", users.getTokenID());
    assertEquals("甲", users.getWxName());
    assertEquals("h", users.getWxHeader());
    assertFalse(users.getVipFlag());

    users.userLogout();
    assertFalse(users.userIsLogin());
    assertEquals("", users.getTokenID());
    assertEquals("", users.getWxName());
    assertEquals("", users.getUserID());
    users.saveUserInfo(user("{token:'t2',consumer:{mobile:'13900139000'}}"));
    assertTrue(users.userIsLogin());
  }

  @Test
  public void phoneFieldFormatsAsThreeFourFourKeepsTheCursorAndClearsOnItsIcon() {
    ClearEditText field = new ClearEditText(RuntimeEnvironment.getApplication());
    BackInputUtil.INSTANCE.phoneNumAddSpace(field);
    for (char digit : "1380013".toCharArray()) {
      field.append(String.valueOf(digit));
    }
    assertEquals("138 0013", field.getText().toString());
    field.append("80001234");
    assertEquals("138 0013 8000", field.getText().toString());
    field.setSelection(5);
    field.getText().insert(5, "9");
    assertEquals("138 0901 3800", field.getText().toString());
    assertEquals(6, field.getSelectionEnd());

    assertNotNull(field.getCompoundDrawablesRelative()[2]);
    field.setLayoutParams(new ViewGroup.LayoutParams(400, 60));
    field.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0);
    field.layout(0, 0, 400, 60);
    long t = SystemClock.uptimeMillis();
    float x = field.getWidth() - field.getPaddingEnd() - 2;
    field.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 30, 0));
    assertEquals("", field.getText().toString());
    assertNull(field.getCompoundDrawablesRelative()[2]);
  }

  @Test
  public void antiShakeDropsTheSameTargetWithinASecond() {
    Object button = new Object();
    assertFalse(AntiShake.check(button));
    shadowMainLooper().idleFor(Duration.ofMillis(999));
    assertTrue(AntiShake.check(button));
    assertFalse(AntiShake.check(new Object()));
    shadowMainLooper().idleFor(Duration.ofMillis(1));
    assertFalse(AntiShake.check(button));
  }

  @Test
  public void networkCheckFollowsTheActiveNetwork() {
    Context app = RuntimeEnvironment.getApplication();
    assertTrue(NetUtils.INSTANCE.isNetworkConnected(app));
    shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    assertFalse(NetUtils.INSTANCE.isNetworkConnected(app));
    assertFalse(NetUtils.INSTANCE.isNetworkConnected(null));
  }
}
