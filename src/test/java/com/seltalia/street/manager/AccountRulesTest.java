/*
 * Checks how UserManager's stored login changes across three saves: a full WeChat answer, a
 * partial answer, and a mobile-only answer after logout. It asserts which fields a partial save
 * keeps and which fields logout clears.
 */
package com.seltalia.street.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.seltalia.street.bean.UserBean;
import com.seltalia.street.testing.AppTest;
import org.junit.Test;

public class AccountRulesTest extends AppTest {

  private static UserBean user(String json) {
    return new Gson().fromJson(json, UserBean.class);
  }

  @Test
  public void userIsLoggedInByOpenidOrMobileKeepsEarlierValuesAndLogsOutClean() {
    UserManager users = UserManager.Companion.getINSTANCE();
    assertFalse(users.userIsLogin());
    // The expireTime of 5 here and 0 in the partial save below are the only difference that takes
    // getVipFlag from true to false.
    users.saveUserInfo(user("{token:'t1',consumer:{pk_id:7,openid:'wx',nickname:'甲',head:'h',expireTime:5}}"));
    assertTrue(users.userIsLogin());
    assertTrue(users.getVipFlag());
    // a partial answer: no token, empty name, no VIP time
    users.saveUserInfo(user("{token:null,consumer:{pk_id:7,nickname:'',mobile:'13800138000',expireTime:0}}"));
    // The null token and the empty nickname do not overwrite t1 and 甲. The head is absent from the
    // partial answer, and it also stays.
    assertEquals("t1", users.getTokenID());
    assertEquals("甲", users.getWxName());
    assertEquals("h", users.getWxHeader());
    assertFalse(users.getVipFlag());

    users.userLogout();
    assertFalse(users.userIsLogin());
    assertEquals("", users.getTokenID());
    assertEquals("", users.getWxName());
    assertEquals("", users.getUserID());
    // This answer has no openid and no pk_id, so a token with a mobile alone must still count as
    // logged in.
    users.saveUserInfo(user("{token:'t2',consumer:{mobile:'13900139000'}}"));
    assertTrue(users.userIsLogin());
  }
}
