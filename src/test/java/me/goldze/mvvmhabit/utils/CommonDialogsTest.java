/*
 * Drives the mvvmhabit dialog helpers on a bare AppCompatActivity under Robolectric. Each popup is
 * checked for its texts, for the callbacks its buttons report, for being attached to the
 * activity's decor view while shown, and for being detached once a button or dismiss closes it.
 * One calls list per test records the callback order, so each final assertion also proves which
 * buttons called back and which did not.
 */
package me.goldze.mvvmhabit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.seltalia.street.testing.AppTest;
import java.util.ArrayList;
import java.util.List;
import me.goldze.mvvmhabit.R;
import me.goldze.mvvmhabit.dialog.InputDialog;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CommonDialogsTest extends AppTest {

  private static String text(View popup, int id) {
    return ((TextView) popup.findViewById(id)).getText().toString();
  }

  @Test
  public void loadingMessageTipAndInputDialogsShowTheirTextsAndReportTheButtons() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<String> calls = new ArrayList<>();

    BasePopupView loading = CommonDialogUtils.showLoading(a, "加载中...");
    // A shown popup sits directly under the decor view, so a null parent afterwards is how these
    // tests tell that a popup has gone.
    assertSame(a.getWindow().getDecorView(), loading.getParent());
    assertEquals("加载中...", text(loading, R.id.tv_title));
    loading.dismiss();
    assertNull(loading.getParent());

    BasePopupView msg = CommonDialogUtils.showMessage(a, "标题", "内容", "好的", "不要",
        () -> calls.add("confirm"), () -> calls.add("cancel"), true);
    assertEquals("标题", text(msg, R.id.tv_title));
    assertEquals("内容", text(msg, R.id.tv_content));
    assertEquals("好的", text(msg, R.id.tv_confirm));
    assertEquals("不要", text(msg, R.id.tv_cancel));
    msg.findViewById(R.id.tv_cancel).performClick();
    assertNull(msg.getParent());

    // An empty title hides the title view, and a tip shows neither the cancel button nor the
    // v_line view next to it.
    BasePopupView tip = CommonDialogUtils.showTip(a, "", "只有确认", "知道了", () -> calls.add("tip"), false);
    assertEquals(View.GONE, tip.findViewById(R.id.tv_cancel).getVisibility());
    assertEquals(View.GONE, tip.findViewById(R.id.v_line).getVisibility());
    assertEquals(View.GONE, tip.findViewById(R.id.tv_title).getVisibility());
    a.getOnBackPressedDispatcher().onBackPressed(); // not cancellable: back keeps it
    assertSame(a.getWindow().getDecorView(), tip.getParent());
    tip.findViewById(R.id.tv_confirm).performClick();
    assertNull(tip.getParent());

    InputDialog input = CommonDialogUtils.showInput(a, "昵称", "小明", "请输入", "保存", t -> calls.add("input:" + t));
    EditText et = input.findViewById(R.id.et_input);
    assertEquals("小明", et.getText().toString());
    assertEquals("请输入", et.getHint().toString());
    et.setText("小红");
    input.findViewById(R.id.tv_confirm).performClick();
    // The message dialog's confirm callback never ran, because only its cancel button was clicked.
    // The input callback received the edited text, not the initial 小明.
    assertEquals(List.of("cancel", "tip", "input:小红"), calls);
  }

  @Test
  public void selectDialogReportsEitherChoiceOrCancel() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<String> calls = new ArrayList<>();
    // One listener serves both select dialogs, so calls records the order of callbacks across
    // them.
    CommonSelectDialog.OnItemClick onItem = new CommonSelectDialog.OnItemClick() {
      @Override public void tvOne() { calls.add("one"); }
      @Override public void tvTwo() { calls.add("two"); }
      @Override public void cancel() { calls.add("cancel"); }
    };

    CommonSelectDialog first = CommonSelectDialog.showDialog(a, "拍照", "相册", onItem);
    assertEquals("拍照", text(first, R.id.tv_one));
    assertEquals("相册", text(first, R.id.tv_two));
    // Choosing an item reports it and also dismisses the dialog.
    first.findViewById(R.id.tv_two).performClick();
    assertNull(first.getParent());

    CommonSelectDialog second = CommonSelectDialog.showDialog(a, "拍照", "相册", onItem);
    second.findViewById(R.id.tv_cancel).performClick();
    assertNull(second.getParent());
    // tvOne never fired, and cancel fired only for the second dialog's cancel button.
    assertEquals(List.of("two", "cancel"), calls);
  }
}
