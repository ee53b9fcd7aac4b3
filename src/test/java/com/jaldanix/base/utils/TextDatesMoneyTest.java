/*
 * Covers date formatting, parsing and countdowns, the currency tag, text spans and icon spans, a
 * paint-flag helper, receiver meta-data lookup, and the Kotlin text and layout styling helpers.
 * Countdowns run on real time and are waited on before their results are read. Drawing is checked
 * by recording what a subclassed Canvas receives.
 */
package com.jaldanix.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.jaldanix.base.R;
import com.jaldanix.base.binding.ViewKt;
import com.jaldanix.base.expand.Background;
import com.jaldanix.base.expand.LinkCallback;
import com.jaldanix.base.expand.Margin;
import com.jaldanix.base.expand.Padding;
import com.jaldanix.base.expand.SpannableKt;
import com.jaldanix.base.expand.TextSpanStyle;
import com.jaldanix.base.expand.TextStyle;
import com.seltalia.street.testing.AppTest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TextDatesMoneyTest extends AppTest {

  @Test
  public void datesAreFormattedParsedAndCountedDown() {
    // GregorianCalendar months are zero-based, so the constant is used. The time is local, so the
    // formats below hold in any default time zone.
    long t = new GregorianCalendar(2023, Calendar.MAY, 6, 7, 8, 9).getTimeInMillis();
    assertEquals("2023-05-06 07:08:09", DateUtils.format(t, DateUtils.Format.YMD_HMS));
    // format also accepts milliseconds as a string. formatForSecond takes seconds, hence t / 1000,
    // and HM_CN shows only the hour and minute.
    assertEquals("2023.05.06 07:08", DateUtils.format(String.valueOf(t), DateUtils.Format.YMD_DOT_HM));
    assertEquals("07时08分", DateUtils.formatForSecond(String.valueOf(t / 1000), DateUtils.Format.HM_CN));
    // Parsing a date-only pattern yields midnight local time of that day.
    assertEquals(new GregorianCalendar(2023, Calendar.MAY, 6).getTime(), DateUtils.parse("2023/05/06", DateUtils.Format.YMD_SLASH));
    // 90,061,000 ms is 90,061 s: one 86,400 s day plus 3,661 s, that is 1 h 1 min 1 s. With a day
    // present, the default text shows days, hours and minutes and drops the seconds.
    assertEquals("01天01时01分", DateUtils.conversionCountdown(90_061_000L));

    List<Integer> left = new ArrayList<>();
    List<Integer> ended = new ArrayList<>();
    // The callback form ticks 3, 2, 1, 0 and then reports the end once with 0; a null last
    // argument is accepted.
    DateUtils.countDownTime(3, TimeUnit.MILLISECONDS, left::add, ended::add, null);
    waitUntil(() -> !ended.isEmpty());
    assertEquals(List.of(3, 2, 1, 0), left);
    assertEquals(List.of(0), ended);

    List<Integer> ticks = new ArrayList<>();
    boolean[] done = new boolean[1];
    // The stream form emits the remaining count down to 0 and then completes, and only completion
    // sets done.
    DateUtils.countdownTime(2, TimeUnit.MILLISECONDS).subscribe(ticks::add, e -> { }, () -> done[0] = true);
    waitUntil(() -> done[0]);
    assertEquals(List.of(2, 1, 0), ticks);
  }

  @Test
  public void countdownTextFollowsSizeTypeAndSeparatorAndEdgeCases() {
    // Under a day, the default shows hours, minutes and seconds: 3,725 s is 1 h 2 min 5 s. Under
    // an hour, 65 s gives 1 min 5 s. Each part is padded to two digits.
    assertEquals("01时02分05秒", DateUtils.conversionCountdown(3_725_000L));
    assertEquals("01分05秒", DateUtils.conversionCountdown(65_000L));
    // The int overloads take seconds. MINUTE folds hours into minutes, so 3,725 s is 62 min 5 s,
    // and SECOND prints the bare count without padding.
    assertEquals("01天 01:01:01", DateUtils.conversionCountdown(90_061, DateUtils.CountdownType.DAY_SECOND, DateUtils.CountdownSeparate.CN));
    assertEquals("62:05", DateUtils.conversionCountdown(3_725, DateUtils.CountdownType.MINUTE, DateUtils.CountdownSeparate.EN));
    assertEquals("5秒", DateUtils.conversionCountdown(5, DateUtils.CountdownType.SECOND, DateUtils.CountdownSeparate.CN));
    // nothing left: 0 is reported once and the end never comes
    List<Integer> left = new ArrayList<>();
    List<Integer> ended = new ArrayList<>();
    DateUtils.countDownTime(0, TimeUnit.MILLISECONDS, left::add, ended::add, null);
    settle();
    assertEquals(List.of(0), left);
    assertTrue(ended.isEmpty());
    List<Integer> ticks = new ArrayList<>();
    // A negative start behaves like 0: a single tick of 0.
    DateUtils.countdownTime(-3, TimeUnit.MILLISECONDS).subscribe(ticks::add);
    settle();
    assertEquals(List.of(0), ticks);

    // An unparseable string gives null rather than an exception, and a non-numeric time string
    // formats the same as time 0.
    assertNull(DateUtils.parse("昨天", DateUtils.Format.YMD_));
    assertEquals(DateUtils.format(0, DateUtils.Format.YMD), DateUtils.format("不是数字", DateUtils.Format.YMD));
  }

  @Test
  public void moneyGetsTheCurrencyTag() {
    // addTag prefixes ¥ to the text as given, and null and empty input both become ¥0.
    assertEquals("¥12.50", MoneyUtils.addTag("12.50"));
    assertEquals("¥0", MoneyUtils.addTag(null));
    assertEquals("¥0", MoneyUtils.addTag(""));
  }

  @Test
  public void gradientSpanPaintsTheTextWithAGradientAndIconSpansLeadTheText() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TextView tv = new TextView(a);
    tv.setText(SpannableUtils.getGradientTxt("渐变文字", new int[] {Color.RED, Color.BLUE}, null));
    a.setContentView(tv);
    settle();
    List<String> drawn = new ArrayList<>();
    // Only this drawText overload is recorded. The expectation is that the whole text is drawn in
    // one run whose paint carries a LinearGradient shader.
    tv.draw(new Canvas(Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888)) {
      @Override
      public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        drawn.add(text.subSequence(start, end) + (paint.getShader() instanceof LinearGradient ? " gradient" : ""));
      }
    });
    assertEquals(List.of("渐变文字 gradient"), drawn);

    // The icon takes the first of two leading spaces and ends at index 1; the second space keeps
    // it apart from the text.
    Spannable icon = SpannableUtils.addDrawable(R.mipmap.ic_launcher, "会员", 30f);
    assertEquals("  会员", icon.toString());
    VerticalAlignImageSpan[] image = icon.getSpans(0, icon.length(), VerticalAlignImageSpan.class);
    assertEquals(1, icon.getSpanEnd(image[0]));
    assertTrue(image[0].getDrawable() instanceof BitmapDrawable);
  }

  @Test
  public void lineHelperAddsItsLineAndKeepsTheOtherPaintFlags() {
    TextView tv = new TextView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    ViewUtils.textViewDrawLine(tv, true);
    assertTrue((tv.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    // A TextView's paint starts with ANTI_ALIAS_FLAG set, so its survival shows the strike flag
    // was OR-ed in rather than assigned.
    assertTrue((tv.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
  }

  @Test
  public void receiverMetaDataIsReadFromTheReceiversEntry() throws Exception {
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) { }
    };
    ActivityInfo entry = new ActivityInfo();
    entry.packageName = RuntimeEnvironment.getApplication().getPackageName();
    entry.name = receiver.getClass().getName();
    entry.metaData = new Bundle();
    entry.metaData.putString("channel", "official");
    // The entry is registered under the anonymous receiver class's own name, which is the
    // component the lookup must resolve.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateReceiver(entry);
    assertEquals("official", ResourceUtils.getMetaDataForReceiver(receiver, "channel"));
  }

  @Test
  public void expandStylesSetTextBackgroundPaddingAndMarginAndSpanStylesMarkTheirText() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    TextView tv = new TextView(a);
    tv.setLayoutParams(new LinearLayout.LayoutParams(100, 40));
    new TextStyle("标题", 14f, Color.RED, new Background(null, Color.BLUE), new Padding(1, 2, 3, 4),
        new Margin(5, 6, 7, 8)).invoke(tv);
    assertEquals("标题", tv.getText().toString());
    // The 14 is in sp: with a scaledDensity of 1.5 it becomes 21.5 and truncates to 21 px.
    assertEquals((int) (14 * a.getResources().getDisplayMetrics().scaledDensity + 0.5f), (int) tv.getTextSize());
    assertEquals(Color.RED, tv.getCurrentTextColor());
    assertEquals(Color.BLUE, ((ColorDrawable) tv.getBackground()).getColor());
    // Padding and margin arguments are read as start, top, end, bottom, in raw pixels with no
    // scaling.
    assertEquals(List.of(1, 2, 3, 4), List.of(tv.getPaddingStart(), tv.getPaddingTop(), tv.getPaddingEnd(), tv.getPaddingBottom()));
    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
    assertEquals(List.of(5, 6, 7, 8), List.of(lp.getMarginStart(), lp.topMargin, lp.getMarginEnd(), lp.bottomMargin));

    List<View> clicked = new ArrayList<>();
    LinkCallback link = new LinkCallback() {
      @Override public void onClick(View view) { clicked.add(view); }
      @Override public TextView getTextView() { return tv; }
    };
    Spannable styled = SpannableKt.updateTextStyle("Hello world",
        new TextSpanStyle("world", 20, Color.GREEN, Typeface.BOLD, null, true, null, null, null, link));
    for (Class<?> kind : new Class<?>[] {ForegroundColorSpan.class, AbsoluteSizeSpan.class, StyleSpan.class,
        StrikethroughSpan.class, ClickableSpan.class}) {
      Object[] found = styled.getSpans(0, styled.length(), kind);
      assertEquals(kind.getSimpleName(), 1, found.length);
      assertEquals(6, styled.getSpanStart(found[0]));
      assertEquals(11, styled.getSpanEnd(found[0]));
    }
    // Passing a LinkCallback makes the styling set LinkMovementMethod on the callback's TextView,
    // which a ClickableSpan needs in order to receive taps.
    assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
    styled.getSpans(0, styled.length(), ClickableSpan.class)[0].onClick(tv);
    assertEquals(List.of(tv), clicked);
  }

  @Test
  public void bindingPaddingAndMarginTakeSideThenAxisThenAllThenCurrent() {
    AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    View v = new View(a);
    v.setPadding(9, 9, 9, 9);
    // Reading the expected values: start 4 comes from its own side, top and bottom 6 from the axis
    // value, and end from the all-sides 8, so none of the old 9s remains.
    ViewKt.setPadding(v, 4, null, null, null, null, 6, 8);
    assertEquals(List.of(4, 6, 8, 6), List.of(v.getPaddingStart(), v.getPaddingTop(), v.getPaddingEnd(), v.getPaddingBottom()));

    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(10, 10);
    v.setLayoutParams(lp);
    // Here start falls back to the axis value 5, top and bottom fall back to the all-sides 2, and
    // end keeps its own 3.
    ViewKt.setMargin(v, null, null, 3, null, 5, null, 2);
    assertEquals(List.of(5, 2, 3, 2), List.of(lp.getMarginStart(), lp.topMargin, lp.getMarginEnd(), lp.bottomMargin));
    // Margin(7, null) sets both horizontal sides to 7 and leaves the null vertical margins at
    // their current 2.
    new Margin(7, null).invoke(v);
    assertEquals(List.of(7, 2, 7, 2), List.of(lp.getMarginStart(), lp.topMargin, lp.getMarginEnd(), lp.bottomMargin));
  }
}
