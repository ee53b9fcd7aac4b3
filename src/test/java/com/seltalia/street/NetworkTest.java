/*
 * Tests the app's networking against the test server that server() returns, and the collection of
 * the OAID. The report test opens MainActivity and waits for an anonymous terminal report whose
 * fields match what DeviceInfo and DeviceUuidFactory give on the device. Other tests run
 * MyViewModel's profile request logged out, signed in and with the server stopped, send an
 * envelope sealed with another key, and put a fake gateway behind OkHttpInterceptor to see how
 * refusals, HTML error pages and encrypted data fields come out. A shadow of MdidSdkHelper hands a
 * chosen OAID to MainActivity at startup.
 */
package com.seltalia.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Build;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.seltalia.street.api.MainApi;
import com.seltalia.street.bean.BaseResponse;
import com.seltalia.street.bean.PaymentBean;
import com.seltalia.street.common.DeviceInfo;
import com.seltalia.street.main.MainActivity;
import com.seltalia.street.main.my.MyViewModel;
import com.seltalia.street.manager.UserManager;
import com.seltalia.street.manager.oaid.OaidManager;
import com.seltalia.street.netwrok.base.HttpSubscribeImpl;
import com.seltalia.street.netwrok.common.HttpManager;
import com.seltalia.street.netwrok.common.OkHttpInterceptor;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.testing.SignIn;
import com.seltalia.street.utils.DeviceUuidFactory;
import com.seltalia.street.utils.encry.AESUtils;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import streetserver.StreetData;

public class NetworkTest extends AppTest {

  @Test
  public void homeStartSendsTheAnonymousTerminalReport() {
    // Counting before the start lets the wait pick out the report this activity sends.
    int before = server().getTerminalReports().size();
    Robolectric.buildActivity(MainActivity.class).setup();
    waitUntil(() -> server().getTerminalReports().size() > before);

    List<StreetData.TerminalReport> reports = server().getTerminalReports();
    // The newest report is the one this start produced.
    StreetData.TerminalReport report = reports.get(reports.size() - 1);
    assertTrue(report.isAnonymous());
    Map<String, String> f = report.getFields();
    assertEquals(new HashSet<>(Arrays.asList("mac", "mac1", "androidid", "imei", "oaid", "os", "model",
        "uuid", "osversion", "appversion")), f.keySet());
    assertEquals("android", f.get("os"));
    // mac is mac1 with its colons removed.
    assertEquals(f.get("mac1").replace(":", ""), f.get("mac"));
    assertEquals(new DeviceUuidFactory().getDeviceUuid().toString(), f.get("uuid"));
    assertEquals(DeviceInfo.Companion.getInstance().getNewModel(), f.get("model"));
    assertEquals(Build.VERSION.RELEASE, f.get("osversion"));
    assertEquals(DeviceInfo.Companion.getInstance().getVersionName(), f.get("appversion"));
    assertEquals("no message", DeviceInfo.Companion.getInstance().getBandInfo()); // this device has no baseband
  }

  /** The envelope passes the server's checks both ways; failures reach the toast and the view status. */
  @Test
  public void requestsGoSignedAndEncryptedAndFailuresReachTheView() {
    server();
    // Logging out drops the token, so the first profile request is refused.
    UserManager.Companion.getINSTANCE().userLogout();
    MyViewModel vm = new MyViewModel(RuntimeEnvironment.getApplication());
    vm.getmyInfo();
    waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    // The refusal leaves view status 1 and no profile data.
    assertEquals(Integer.valueOf(1), vm.getUC().getViewStatusEvent().getValue());
    assertNull(vm.getMyInfodata().getValue());

    // After storedPhone, the same request succeeds and returns that user's mobile and the token
    // UserManager holds.
    String mobile = SignIn.storedPhone().getConsumer().getMobile();
    vm.getmyInfo();
    waitUntil(() -> vm.getMyInfodata().getValue() != null);
    assertEquals(mobile, vm.getMyInfodata().getValue().getConsumer().getMobile());
    assertEquals(UserManager.Companion.getINSTANCE().getTokenID(), vm.getMyInfodata().getValue().getToken());

    // With the server stopped the call fails to connect, which gives view status 4 and the network
    // toast; the finally block restarts the server so later tests find it running.
    server().stop();
    try {
      vm.getmyInfo();
      waitUntil(() -> Integer.valueOf(4).equals(vm.getUC().getViewStatusEvent().getValue()));
      assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    } finally {
      restartServer();
    }
  }

  @Test
  public void anEnvelopeSealedWithAnotherKeyIsRefusedWithTheServersMessage() {
    // This client seals its requests with a different key from the app's, so the server's
    // signature check fails.
    MainApi api = new Retrofit.Builder().baseUrl(server().baseUrl())
        .client(new OkHttpClient.Builder().addInterceptor(new OkHttpInterceptor("another-key-0000")).build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MainApi.class);
    MyViewModel vm = new MyViewModel(RuntimeEnvironment.getApplication());
    Map<String, Object> body = new HashMap<>();
    body.put("os", "android");
    HttpManager.getInstance().execute(null, api.getPayChannels(body))
        .subscribe(new HttpSubscribeImpl<BaseResponse<PaymentBean>>(vm) {
          @Override
          public void onBusinessSuccess(BaseResponse<PaymentBean> response) {
            fail("the server took a wrongly sealed envelope");
          }
        });
    waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("签名校验失败", ShadowToast.getTextOfLatestToast());
    // The server's refusal reaches only the toast; the view status stays unset.
    assertNull(vm.getUC().getViewStatusEvent().getValue());
  }

  /** Answers a gateway in front of the server may give: refusals, an HTML error page, an encrypted list. */
  @Test
  public void refusalsAndErrorPagesReachTheToastAndEncryptedListsKeepTheirEnvelope() throws Exception {
    // A 200 answer whose body carries status 401 still counts as a failure, and its message is
    // toasted.
    assertFailsWithToast(gatewayApi(200, "{\"status\":401,\"message\":\"登录已失效\"}"), "登录已失效");
    // A 502 with an HTML page cannot be parsed as JSON, so the generic unknown-error toast is
    // shown.
    assertFailsWithToast(gatewayApi(502, "<html><body>Bad Gateway</body></html>"), "未知错误");

    // The data field is encrypted with the app's key, as the server sends it.
    String list = "{\"status\":200,\"message\":\"ok\",\"data\":\"" + AESUtils.encrypt("[1,2]", "3Dstreet-viewKey") + "\"}";
    okhttp3.Response answer = gateway(200, list).newCall(new Request.Builder().url(server().baseUrl() + "api/list")
        .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute();
    // The interceptor decrypts the data field in place and leaves the envelope's status and
    // message as they were.
    assertEquals("{\"status\":200,\"message\":\"ok\",\"data\":[1,2]}", answer.body().string());
  }

  private static void assertFailsWithToast(MainApi api, String toast) {
    Map<String, Object> body = new HashMap<>();
    body.put("os", "android");
    HttpManager.getInstance().execute(null, api.getPayChannels(body))
        .safeSubscribe(new HttpSubscribeImpl<BaseResponse<PaymentBean>>(new MyViewModel(RuntimeEnvironment.getApplication())) {
          @Override
          public void onBusinessSuccess(BaseResponse<PaymentBean> response) {
            fail("a failure taken as success");
          }
        });
    // Waits for this exact text, because a toast from an earlier call may still be the latest.
    waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
  }

  /** The app's interceptor in front of a gateway that answers every call with this code and body. */
  private static OkHttpClient gateway(int code, String body) {
    // Application interceptors run in the order added: the app's interceptor sees the request
    // first and the canned response last, and the second one never calls proceed, so no call
    // reaches the network.
    return new OkHttpClient.Builder().addInterceptor(new OkHttpInterceptor("3Dstreet-viewKey"))
        .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
            .code(code).message("gateway").body(ResponseBody.create(MediaType.get("text/html"), body)).build())
        .build();
  }

  private static MainApi gatewayApi(int code, String body) {
    return new Retrofit.Builder().baseUrl(server().baseUrl()).client(gateway(code, body))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(MainApi.class);
  }

  @Test
  @Config(shadows = ShadowMdidSdkHelper.class)
  public void mainActivityCollectsTheOaidTheSdkReports() {
    // The shadow reads this static field; the finally block resets it and re-initialises
    // OaidManager, so later tests do not see this value.
    ShadowMdidSdkHelper.oaid = "oaid-of-this-device";
    try {
      Robolectric.buildActivity(MainActivity.class).setup();
      assertEquals("oaid-of-this-device", OaidManager.INSTANCE.getOaid());
    } finally {
      ShadowMdidSdkHelper.oaid = "";
      OaidManager.INSTANCE.init();
    }
  }

  /** A device whose MSA SDK supports ids and reports {@link #oaid}. */
  @Implements(MdidSdkHelper.class)
  public static class ShadowMdidSdkHelper {
    static String oaid = "";

    @Implementation
    public static int InitSdk(android.content.Context context, boolean isSetDebug, IIdentifierListener listener) {
      // Reports support at once and passes a lambda for the id supplier that reads oaid when
      // called; InitSdk then returns 0.
      listener.OnSupport(true, () -> oaid);
      return 0;
    }
  }

  static void restartServer() {
    try {
      // Wraps the checked IOException so that callers, including finally blocks, need no throws
      // clause.
      server().start();
    } catch (java.io.IOException e) {
      throw new java.io.UncheckedIOException(e);
    }
  }
}
