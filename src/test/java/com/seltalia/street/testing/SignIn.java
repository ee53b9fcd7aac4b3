package com.seltalia.street.testing;

import com.google.gson.JsonObject;
import com.seltalia.street.api.MainApi;
import com.seltalia.street.bean.UserBean;
import com.seltalia.street.manager.UserManager;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Signs a WeChat user in at the replacement server through the app's own API. */
public final class SignIn {
  /** A local picture the avatar can load. */
  public static final String HEAD =
      new File("src/main/res/mipmap-xxhdpi/ic_launcher.png").getAbsoluteFile().toURI().toString();

  private SignIn() {}

  public static UserBean wechat(String openid, String nickname) {
    AppTest.server();
    JsonObject info = new JsonObject();
    info.addProperty("openid", openid);
    info.addProperty("nickname", nickname);
    info.addProperty("headimgurl", HEAD);
    Map<String, Object> vo = new HashMap<>();
    vo.put("wxInfo", info.toString());
    vo.put("device", "test");
    return MainApi.Companion.newInstance().wechatlogin(vo).blockingFirst().body().getResult();
  }

  /** Logs a mobile in with the code the server sent it. */
  public static UserBean phone(String mobile) {
    AppTest.server();
    Map<String, Object> vo = new HashMap<>();
    vo.put("mobile", mobile);
    MainApi.Companion.newInstance().sendMobileCode(vo).blockingFirst();
    vo.put("smsCode", AppTest.server().getLoginCode(mobile));
    return MainApi.Companion.newInstance().mobileLogin(vo).blockingFirst().body().getResult();
  }

  /** Logs a new mobile in and stores it as the app's logged-in user. */
  public static UserBean storedPhone() {
    // numbered by the server's users, which every sandbox of the test JVM shares
    UserBean user = phone("139" + (10000000 + AppTest.server().getUsers().size()));
    UserManager.Companion.getINSTANCE().saveUserInfo(user);
    return user;
  }

  /** Signs in and stores the user as the app's logged-in user. */
  public static UserBean stored(String openid, String nickname) {
    UserBean user = wechat(openid, nickname);
    UserManager.Companion.getINSTANCE().saveUserInfo(user);
    return user;
  }
}
