package com.seltalia.street;

import static com.seltalia.street.testing.AppTest.server;
import static com.seltalia.street.testing.AppTest.waitUntil;

import com.seltalia.street.login.LoginViewModel;
import org.robolectric.RuntimeEnvironment;

/** Logs a new mobile user in through the app's own login view model and the server's SMS code. */
final class TestLogin {

  private TestLogin() {}

  static String logIn() {
    // numbered by the server's users, which every sandbox of the test JVM shares
    String mobile = "139" + (10000000 + server().getUsers().size());
    LoginViewModel vm = new LoginViewModel(RuntimeEnvironment.getApplication());
    vm.sendMobileCode(mobile);
    waitUntil(() -> server().getLoginCode(mobile) != null);
    vm.mobilelogin(mobile, server().getLoginCode(mobile));
    waitUntil(() -> vm.getData().getValue() != null);
    return mobile;
  }
}
