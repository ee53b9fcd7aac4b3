/*
 * Drives ChooseDialog through its builder inside a Robolectric activity and reads the views it
 * shows. The first test sets the title, content and cancel text, checks the defaults for the rest,
 * and clicks confirm. The second test leaves out the title and cancel text and taps the outer
 * frame. Both tests expect the fragment to be gone from the manager afterwards.
 */
package com.jaldanix.base.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.jaldanix.base.R;
import com.seltalia.street.testing.AppTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseDialogTest extends AppTest {

  @Test
  public void chooseDialogShowsTitleContentAndButtonsAndReportsTheChoice() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    List<String> clicks = new ArrayList<>();
    // setOnClickChooseBtnListener is chained after builder(), so it hands back the dialog itself.
    // The confirm text is never set, so it must fall back to "确定".
    ChooseDialog dialog = new ChooseDialog.Builder("第一行\n第二行").setTitle("提示").setCancelBtnText("算了")
        .builder().setOnClickChooseBtnListener(new ChooseDialog.OnClickChooseBtnListener() {
          @Override public void onClickConfirm() { clicks.add("confirm"); }
          @Override public void onClickCancel() { clicks.add("cancel"); }
        });
    dialog.show(host.getSupportFragmentManager(), "choose");
    settle();

    View root = dialog.getView();
    assertEquals("提示", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());
    TextView content = root.findViewById(R.id.tv_content);
    assertEquals("第一行\n第二行", content.getText().toString());
    // Masking with START keeps only START's bits, so this passes whenever the content's gravity
    // includes START, whatever its vertical part.
    assertEquals(Gravity.START, content.getGravity() & Gravity.START);
    assertEquals("确定", ((TextView) root.findViewById(R.id.tv_confirm)).getText().toString());
    assertEquals("算了", ((TextView) root.findViewById(R.id.tv_cancel)).getText().toString());
    assertEquals(View.VISIBLE, root.findViewById(R.id.line_separate_btn).getVisibility());

    root.findViewById(R.id.tv_confirm).performClick();
    settle();
    // Only the confirm callback runs, and only once, and the dialog then removes itself from the
    // manager.
    assertEquals(List.of("confirm"), clicks);
    assertNull(host.getSupportFragmentManager().findFragmentByTag("choose"));
  }

  @Test
  public void withoutTitleOrCancelTheirViewsAreHiddenAndATapOutsideDismisses() {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    ChooseDialog dialog = new ChooseDialog.Builder("内容").builder();
    dialog.show(host.getSupportFragmentManager(), "choose");
    settle();
    View root = dialog.getView();
    // With no title and no cancel text, the title block, the cancel button and the separator
    // between the buttons must all be GONE.
    for (int id : new int[] {R.id.layout_title, R.id.tv_cancel, R.id.line_separate_btn}) {
      assertEquals(View.GONE, root.findViewById(id).getVisibility());
    }
    root.performClick(); // the full-screen frame around the content
    settle();
    assertNull(host.getSupportFragmentManager().findFragmentByTag("choose"));
  }
}
