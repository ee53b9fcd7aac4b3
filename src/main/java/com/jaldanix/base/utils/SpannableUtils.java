/*
 * Produces styled CharSequences for TextViews. It can color the first occurrence of given
 * substrings, put icons in front of text, give runs of text their own color and pixel size, and
 * lay a gradient over a whole string. Icons are scaled from the measured line height of a sample
 * string at the requested text size. Each method builds a new SpannableString or
 * SpannableStringBuilder. Several methods return an empty SpannableString instead of a partial
 * result when their input is empty or mismatched.
 */
package com.jaldanix.base.utils;

import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.jaldanix.base.ui.LinearGradientFontSpan;

import java.util.List;

/**
 * SpannableString文字工具
 */
public class SpannableUtils {

    /**原文中多个高亮部分创建SpannableString
     * @param content 原文
     * @param highLightTexts 被高亮的部门
     * @param color 颜色数组
     */
    public static Spannable highLightText(String content, String[] highLightTexts, @ColorInt int[] color) {
        // With empty content or no highlight texts, the content comes back unstyled, or "" for
        // null content. highLightTexts must not be null, and color needs an entry at each index
        // whose text is found.
        if (TextUtils.isEmpty(content) || highLightTexts.length <= 0) return new SpannableString(TextUtils.isEmpty(content)?"":content);
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        int start = 0;
        int end = 0;
        int size = highLightTexts.length;
        for (int i = 0; i < size;i++) {
            String highLightText = highLightTexts[i];
            if (!TextUtils.isEmpty(highLightText)) {
                if (content.contains(highLightText)) {
                    // indexOf colors only the first occurrence: for content "abcabc" and highlight
                    // "bc", the span covers 1 to 3 and the second "bc" stays plain.
                    start = content.indexOf(highLightText);
                    end = start + highLightText.length();
                    style.setSpan(new ForegroundColorSpan(color[i]), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return style;
    }

    /**原文中单个高亮部分创建SpannableString
     * @param content 原文
     * @param highLightText 被高亮的部分
     * @param color 颜色
     */
    public static Spannable highLightText(String content,String highLightText,@ColorInt int color){
        return highLightText(content,new String[]{highLightText},new int[]{color});
    }

    /**给原文第一个空格处添加Icon
     * @param iconResId 图标
     * @param content 原文
     * @param textSize 文字大小
     */
    public static SpannableString addDrawable(@DrawableRes int iconResId,String content,float textSize){
        // Two leading spaces are added: the image span replaces only the first character (0 to 1),
        // and the second stays as a gap before the text.
        SpannableString sp = new SpannableString("  "+content);
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        // Only index 1 of the measured result is used, as the line height at this text size, and
        // it drives the icon size.
        int[] textW_H = DrawUtils.calculateTextWidthAndHeight("测试文字行高",textPaint);
        Drawable drawable = ResourceUtils.getDrawable(iconResId);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Icon height is 80% of the line height, and width keeps the drawable's aspect ratio: a
        // 40x20 drawable with a 30px line gives scale 1.5, width 40*1.5*0.8 = 48 and height 24.
        float scale = (float) textW_H[1] / height;
        width = (int) (width * scale*0.8);
        height = (int) (textW_H[1] *0.8);
        drawable.setBounds(0, 0, width, height);
        VerticalAlignImageSpan imageSpan=new VerticalAlignImageSpan(drawable);
        sp.setSpan(imageSpan,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sp;
    }
    /**拼接多个Icon给原文字
     * @param iconResIds 图标集
     * @param content 原文
     * @param textSize 文字大小
     */
    public static CharSequence addDrawables(@DrawableRes List<Integer> iconResIds, final CharSequence content, float textSize){
        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(textSize);
        int[] textW_H = DrawUtils.calculateTextWidthAndHeight("测试文字行高",textPaint);
        // A null or empty list yields just the content. Otherwise, for each id in list order, an
        // icon followed by a space is prepended, sized the same way as in addDrawable.
        if (iconResIds != null && iconResIds.size()>0){
            for (int p=0;p<iconResIds.size();p++){
                int iconResId = iconResIds.get(p);
                SpannableString spannableString = new SpannableString("  ");//一定要有个空格，图标不会显示出来，空格个数根据文字多少或图片大小而动态变化
                Drawable drawable = ResourceUtils.getDrawable(iconResId);
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                float scale = (float) textW_H[1] / height;
                width = (int) (width * scale*0.8);
                height = (int) (textW_H[1] *0.8);
                drawable.setBounds(0, 0, width, height);
                VerticalAlignImageSpan imageSpan=new VerticalAlignImageSpan(drawable);
                spannableString.setSpan(imageSpan,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//这里必须是一个文字
                spBuilder.append(spannableString);
            }
        }
        // Appending a Spanned content keeps its existing spans in the builder.
        spBuilder.append(content);
        return spBuilder;
    }

    /**字体字号和颜色
     * @param content 文字
     * @param size 字号
     * @param color 颜色
     */
    public static Spannable getSpanTxt(String[] content, int[] size, @ColorInt int[] color) {
        // Null arrays, arrays of different lengths or an empty content array all give an empty
        // result rather than a partial one.
        if (content == null||size==null||color==null)return new SpannableString("");
        if (content.length != size.length || content.length != color.length) return new SpannableString("");
        if (content.length == 0) return new SpannableString("");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < content.length; i++) {
            SpannableString tmp = new SpannableString(content[i]);
            tmp.setSpan(new ForegroundColorSpan(color[i]), 0, tmp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // AbsoluteSizeSpan with a single int takes pixels, so {"$", "12"} with sizes {20, 40}
            // renders the symbol at 20px and the number at 40px, each in its own color.
            tmp.setSpan(new AbsoluteSizeSpan(size[i]), 0, tmp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(tmp);
        }
        return builder;
    }

    /**字体字号
     * @param content 文字
     * @param size 字号
     */
    public static Spannable getSpanTxt(String[] content, int[] size) {
        // Same guards and pixel sizing as the colored version, without a color span.
        if (content == null||size==null)return new SpannableString("");
        if (content.length == 0 || content.length != size.length) return new SpannableString("");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < content.length; i++) {
            SpannableString tmp = new SpannableString(content[i]);
            tmp.setSpan(new AbsoluteSizeSpan(size[i]), 0, tmp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(tmp);
        }
        return builder;
    }
    /**
     * 获取渐变字体
     * @param content 文字
     * @param colors 渐变颜色
     * @param colorPoss 颜色位置
     */
    public static Spannable getGradientTxt(String content,int[] colors, float[] colorPoss) {
        if (TextUtils.isEmpty(content)) return new SpannableString("");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The span covers the whole text and gets colors, colorPoss and REPEAT tiling as passed;
        // neither array is checked here.
        LinearGradientFontSpan span = new LinearGradientFontSpan(colors,colorPoss,Shader.TileMode.REPEAT);
        spannableStringBuilder.setSpan(span, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }
}
