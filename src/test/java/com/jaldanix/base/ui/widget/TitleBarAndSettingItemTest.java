/*
 * Builds CommonTitleBar and CommonSettingItem directly from Robolectric attribute sets and checks
 * the text, colours and visibility each combination produces. The title bar is built in its
 * default theme and in the dark theme. The setting item is built as a name-value row, as an inline
 * input and as a right-hand image loaded from a file path.
 */
package com.jaldanix.base.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.jaldanix.base.R;
import com.seltalia.street.testing.AppTest;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;

public class TitleBarAndSettingItemTest extends AppTest {

  /**
   * getCurrentTextColor gives the colour for the view's current state, so a colour state list is
   * compared as the single value it resolves to.
   */
  private static int textColor(View root, int id) {
    return ((TextView) root.findViewById(id)).getCurrentTextColor();
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  @Test
  public void titleBarTakesItsAttributesInBothThemesAndBackClosesTheCurrentActivity() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // No ctb_theme is given, so the bar uses its default theme. Back is not set here and is
    // expected to be visible by default, while close, right, extra and line are switched on by
    // attribute.
    CommonTitleBar light = new CommonTitleBar(a, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.ctb_title, "设置")
        .addAttribute(R.attr.ctb_show_close, "true")
        .addAttribute(R.attr.ctb_show_right, "true")
        .addAttribute(R.attr.ctb_right_txt, "保存")
        .addAttribute(R.attr.ctb_right_color, "#FF0000")
        .addAttribute(R.attr.ctb_show_extra, "true")
        .addAttribute(R.attr.ctb_extra_txt, "帮助")
        .addAttribute(R.attr.ctb_show_line, "true")
        .build());
    assertEquals("设置", text(light, R.id.tv_title));
    assertEquals("保存", text(light, R.id.tv_right_btn));
    assertEquals("帮助", text(light, R.id.tv_extra_btn));
    for (int id : new int[] {R.id.iv_back, R.id.iv_close, R.id.tv_right_btn, R.id.tv_extra_btn, R.id.v_line}) {
      assertEquals(View.VISIBLE, light.findViewById(id).getVisibility());
    }
    // In the default theme the title and extra text are white. ctb_right_color overrides only the
    // right button, with #FF0000 parsing to Color.RED.
    assertEquals(Color.WHITE, textColor(light, R.id.tv_title));
    assertEquals(Color.RED, textColor(light, R.id.tv_right_btn));
    assertEquals(Color.WHITE, textColor(light, R.id.tv_extra_btn));

    // The dark bar sets no close or line attribute, so the GONE states checked below for them are
    // their defaults.
    CommonTitleBar dark = new CommonTitleBar(a, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.ctb_theme, "dark")
        .addAttribute(R.attr.ctb_show_back, "false")
        .addAttribute(R.attr.ctb_show_right, "true")
        .addAttribute(R.attr.ctb_right_txt, "完成")
        .build());
    assertEquals(View.GONE, dark.findViewById(R.id.iv_back).getVisibility());
    assertEquals(View.GONE, dark.findViewById(R.id.iv_close).getVisibility());
    assertEquals(View.GONE, dark.findViewById(R.id.v_line).getVisibility());
    // The dark theme turns the title black, and the right button, given no colour attribute, falls
    // back to 0xFF333333.
    assertEquals(Color.BLACK, textColor(dark, R.id.tv_title));
    assertEquals(0xFF333333, textColor(dark, R.id.tv_right_btn));

    // The bar is placed in the activity before the click, and the back tap is expected to finish
    // that activity.
    a.setContentView(light);
    light.findViewById(R.id.iv_back).performClick();
    assertTrue(a.isFinishing());
  }

  @Test
  public void settingItemShowsNameValueArrowInputBoxAndImage() throws Exception {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    // Only the name, value and value colour are set, so the arrow and divider must show by default
    // and the input box must stay hidden.
    CommonSettingItem row = new CommonSettingItem(a, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.csi_txt_name, "昵称")
        .addAttribute(R.attr.csi_txt_write, "小明")
        .addAttribute(R.attr.csi_color_write, "#00FF00")
        .build());
    assertEquals("昵称", text(row, R.id.tv_name));
    assertEquals("小明", text(row, R.id.tv_write));
    assertEquals(Color.GREEN, textColor(row, R.id.tv_write));
    assertEquals(View.VISIBLE, row.findViewById(R.id.iv_ic_return).getVisibility());
    assertEquals(View.VISIBLE, row.findViewById(R.id.v_dividing).getVisibility());
    assertEquals(View.GONE, row.findViewById(R.id.et_input_box).getVisibility());

    CommonSettingItem input = new CommonSettingItem(a, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.csi_txt_name, "签名")
        .addAttribute(R.attr.csi_show_input_box, "true")
        .addAttribute(R.attr.csi_hint_txt_input_box, "写点什么")
        .addAttribute(R.attr.csi_txt_input_box, "你好")
        .addAttribute(R.attr.csi_no_show_dividing, "true")
        .build());
    EditText box = input.findViewById(R.id.et_input_box);
    assertEquals(View.VISIBLE, box.getVisibility());
    assertEquals("你好", box.getText().toString());
    assertEquals("写点什么", box.getHint().toString());
    // Input mode hides the value text, the arrow and the image, and csi_no_show_dividing hides the
    // divider.
    for (int id : new int[] {R.id.tv_write, R.id.iv_ic_return, R.id.v_dividing, R.id.iv_image}) {
      assertEquals(View.GONE, input.findViewById(id).getVisibility());
    }

    File png = png();
    CommonSettingItem image = new CommonSettingItem(a, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.csi_show_right_image, "true")
        .addAttribute(R.attr.csi_right_image_url, png.getAbsolutePath())
        .build());
    a.setContentView(image);
    ImageView iv = image.getMIvImage();
    assertEquals(View.VISIBLE, iv.getVisibility());
    assertEquals(View.GONE, image.findViewById(R.id.iv_ic_return).getVisibility());
    assertEquals(View.GONE, image.findViewById(R.id.tv_write).getVisibility());
    // The drawable is polled for instead of read at once, so an image that finishes loading from
    // the file after construction still passes.
    waitUntil(() -> iv.getDrawable() != null);
    assertNotNull(iv.getDrawable());
  }
}
