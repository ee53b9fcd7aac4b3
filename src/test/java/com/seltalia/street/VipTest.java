/*
 * Tests the VIP purchase page against the server from server(), with the payment SDK replaced by
 * ShadowRxPay, which records each request and answers with a fixed outcome. openPage waits until
 * the plans and channels have loaded, then re-lays the grid so cells can be read by adapter
 * position; orders are checked on the server and payment payloads in ShadowRxPay.requests.
 * ShadowRxPay keeps static state, so @After resets it between tests.
 */
package com.seltalia.street;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.seltalia.street.main.my.OpenvipActivity;
import com.seltalia.street.main.my.OpenvipViewModel;
import com.seltalia.street.manager.UserManager;
import com.seltalia.street.testing.AppTest;
import com.seltalia.street.testing.SignIn;
import com.seltalia.street.widget.dialog.BackVipDialog;
import com.teldetro.sdk.rxpay.RxPay;
import io.reactivex.Observable;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import streetserver.StreetData;
import streetserver.StreetServer;

/**
 * Robolectric routes RxPay's constructor and both pay methods to ShadowRxPay for every test in
 * this class.
 */
@Config(shadows = VipTest.ShadowRxPay.class)
public class VipTest extends AppTest {

  @After
  public void unpay() {
    // paid and requests are static, so without this reset they would carry into the next test.
    ShadowRxPay.paid = false;
    ShadowRxPay.requests.clear();
  }

  @Test
  public void vipPageShowsPlansChannelsAndPrivileges() {
    OpenvipActivity a = openVipPage();
    RecyclerView grid = a.findViewById(R.id.listview);
    View first = cell(grid, 0);
    // The first plan is 31 days at 18.0 with a struck-through old price of 30.0 and no hot badge;
    // the third plan has the badge.
    assertEquals("31天", ((TextView) first.findViewById(R.id.tv_days)).getText().toString());
    assertEquals("¥18.0", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
    TextView old = first.findViewById(R.id.tv_oldprice);
    assertEquals("原价¥30.0", old.getText().toString());
    assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    assertEquals(View.GONE, first.findViewById(R.id.iv_hot).getVisibility());
    assertEquals(View.VISIBLE, cell(grid, 2).findViewById(R.id.iv_hot).getVisibility());
    // three columns: the third plan sits in the first row, right of the second
    assertEquals(first.getTop(), cell(grid, 2).getTop());
    assertTrue(cell(grid, 2).getLeft() > cell(grid, 1).getLeft());
    // The selected cell uses shape_bg_payment_down, and the first plan starts selected.
    assertEquals(R.drawable.shape_bg_payment_down, bg(grid, 0));
    assertEquals(R.drawable.shape_bg_payment, bg(grid, 1));

    cell(grid, 1).performClick();
    // The click changes the adapter's selection; relayout binds the cells again so their
    // backgrounds show it.
    relayout(grid);
    assertEquals(R.drawable.shape_bg_payment, bg(grid, 0));
    assertEquals(R.drawable.shape_bg_payment_down, bg(grid, 1));

    assertEquals(View.VISIBLE, a.findViewById(R.id.ly_weixin).getVisibility());
    assertEquals(View.VISIBLE, a.findViewById(R.id.ly_alipay).getVisibility());
    // WEIXIN is the ticked channel when both are listed in its order.
    assertEquals(R.mipmap.pay_select, imageRes(a, R.id.iv_weixin));
    assertEquals(R.mipmap.pay_unselect, imageRes(a, R.id.iv_alipay));

    ViewPager pages = a.findViewById(R.id.vp_conver_flow);
    assertEquals(8, pages.getAdapter().getCount());
    // Seven right arrow scrolls move from page 0 to page 7, the last of eight.
    for (int i = 1; i < 8; i++) {
      pages.arrowScroll(View.FOCUS_RIGHT);
    }
    assertEquals(7, pages.getCurrentItem());
  }

  @Test
  public void tryPaysTheChosenPlanOverTheChosenChannel() {
    OpenvipActivity a = openVipPage();
    RecyclerView grid = a.findViewById(R.id.listview);
    cell(grid, 1).performClick();
    // The second plan is vip_quarter; the order reaches the server with the chosen channel, then
    // RxPay is called.
    a.findViewById(R.id.bt_try).performClick();
    waitUntil(() -> ShadowRxPay.requests.size() == 1);
    StreetData.Order order = lastOrder();
    assertEquals("vip_quarter", order.getPid());
    assertEquals("WEIXIN", order.getChannel());
    assertTrue(ShadowRxPay.requests.get(0).contains("\"packageValue\":\"Sign=WXPay\""));
    // With paid false the page stays open and the user does not become VIP.
    settle();
    assertFalse(a.isFinishing());
    assertFalse(UserManager.Companion.getINSTANCE().getVipFlag());

    ShadowRxPay.paid = true;
    a.findViewById(R.id.ly_alipay).performClick();
    // With paid true the ALIPAY request carries the server's order id as out_trade_no, the page
    // finishes and the user becomes VIP.
    a.findViewById(R.id.bt_try).performClick();
    waitUntil(a::isFinishing);
    order = lastOrder();
    assertEquals("ALIPAY", order.getChannel());
    assertTrue(ShadowRxPay.requests.get(1).contains("out_trade_no=" + order.getTid()));
    assertTrue(UserManager.Companion.getINSTANCE().getVipFlag());
    // a toast of the utilcode library: its text sits in the toast's own view
    TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
    assertEquals("支付成功", toast.getText().toString());
  }

  @Test
  public void alipayListedFirstIsTickedAndPaidAndWithoutPayParamsIsUnderMaintenance() throws Exception {
    SignIn.storedPhone();
    // The server's data file is copied with merchant.alipayAppId removed and ALIPAY listed first
    // for android.
    JsonObject data = JsonParser.parseString(
        new String(Files.readAllBytes(Paths.get("stubs/server/data/street.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    data.getAsJsonObject("merchant").remove("alipayAppId");
    data.getAsJsonObject("payChannels").add("android", JsonParser.parseString("[\"ALIPAY\", \"WEIXIN\"]"));
    Path file = Files.createTempFile("street", ".json");
    Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
    int port = server().getPort();
    // The shared server is stopped so a second one can serve the edited data on the port the app
    // already uses.
    server().stop();
    StreetServer noAlipay = new StreetServer(port, file);
    noAlipay.start();
    try {
      // openPage is used without storedPhone, which was called above already.
      OpenvipActivity a = openPage();
      // The channel listed first is the one ticked.
      assertEquals(R.mipmap.pay_select, imageRes(a, R.id.iv_alipay));
      a.findViewById(R.id.bt_try).performClick();
      // Without the app id, paying is refused with a maintenance toast before any order or payment
      // request is made.
      waitUntil(() -> "支付宝支付维护中".equals(ShadowToast.getTextOfLatestToast()));
      assertTrue(ShadowRxPay.requests.isEmpty());
      assertTrue(noAlipay.getOrders().isEmpty());
    } finally {
      // Stops the edited server, deletes the temporary file and restarts the shared server for
      // later tests.
      noAlipay.stop();
      Files.delete(file);
      NetworkTest.restartServer();
    }
  }

  @Test
  public void leavingAsksFirstThenClosesOrPays() {
    OpenvipActivity a = openVipPage();
    // Back does not close the page at once; it shows a BackVipDialog.
    a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof BackVipDialog);
    assertTrue(dialog.isShowing());
    int orders = server().getOrders().size();
    // Choosing to pay closes the dialog, creates one more order on the server and calls RxPay,
    // while the page stays open.
    dialog.findViewById(R.id.tv_payment).performClick();
    assertFalse(dialog.isShowing());
    waitUntil(() -> ShadowRxPay.requests.size() == 1);
    assertEquals(orders + 1, server().getOrders().size());
    assertFalse(a.isFinishing());

    // The title bar's back icon shows the dialog again; closing it finishes the page.
    a.findViewById(R.id.iv_left_icon).performClick();
    dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.tv_close).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(a.isFinishing());
  }

  @Test
  public void orderCheckLeavesAnUnpaidOrderUnpaid() {
    OpenvipActivity a = openVipPage();
    a.findViewById(R.id.bt_try).performClick();
    waitUntil(() -> ShadowRxPay.requests.size() == 1);
    // A separate view model queries the order the page just created; that order was never paid, so
    // the query toasts that it is unpaid and isPaySuc stays null.
    OpenvipViewModel vm = new OpenvipViewModel(RuntimeEnvironment.getApplication());
    vm.queryVipOrder(lastOrder().getTid());
    waitUntil(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    assertNull(vm.isPaySuc().getValue());
  }

  /** Billing that records what it is asked to pay and answers {@link #paid}. */
  @Implements(RxPay.class)
  public static class ShadowRxPay {
    static boolean paid;
    static final List<String> requests = new ArrayList<>();

    /**
     * The empty body keeps RxPay's own constructor from running with the activity.
     */
    @Implementation
    protected void __constructor__(Activity activity) {}

    @Implementation
    public Observable<Boolean> requestWXpay(String payJson) {
      // Payloads are kept in call order, the WEIXIN JSON and the ALIPAY order string alike.
      requests.add(payJson);
      // paid is read when the request is made, so changing it only affects later requests.
      return Observable.just(paid);
    }

    @Implementation
    public Observable<Boolean> requestAlipay(String orderInfo) {
      requests.add(orderInfo);
      return Observable.just(paid);
    }
  }

  static OpenvipActivity openVipPage() {
    SignIn.storedPhone();
    return openPage();
  }

  private static OpenvipActivity openPage() {
    ActivityController<OpenvipActivity> c = Robolectric.buildActivity(OpenvipActivity.class).setup();
    OpenvipActivity a = c.get();
    RecyclerView grid = a.findViewById(R.id.listview);
    // Four plans and a visible WEIXIN row mean both answers from the server have arrived.
    waitUntil(() -> grid.getAdapter().getItemCount() == 4
        && a.findViewById(R.id.ly_weixin).getVisibility() == View.VISIBLE);
    // relayout positions the cells so cell() finds a holder at each position.
    relayout(grid);
    return a;
  }

  private static StreetData.Order lastOrder() {
    // Takes the last value in the order map's iteration order; with no orders the index is -1 and
    // get throws.
    List<StreetData.Order> orders = new ArrayList<>(server().getOrders().values());
    return orders.get(orders.size() - 1);
  }

  private static void relayout(RecyclerView grid) {
    // Measures and lays out at the grid's current bounds, so the rows are rebound while its size
    // and position stay the same.
    grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
    grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
  }

  private static View cell(RecyclerView grid, int position) {
    // A position that is not laid out has no holder, and this throws.
    return grid.findViewHolderForAdapterPosition(position).itemView;
  }

  private static int bg(RecyclerView grid, int position) {
    // The drawable's source resource id is compared with R.drawable ids rather than the drawable
    // itself.
    return shadowOf(cell(grid, position).findViewById(R.id.bg).getBackground()).getCreatedFromResId();
  }

  private static int imageRes(Activity a, int id) {
    return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
  }
}
