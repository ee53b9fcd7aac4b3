/*
 * Applies a TextSpanStyle to the first place its text occurs in a string, setting one span per
 * property over the same range. The String overload wraps the string in a SpannableString and
 * passes it on as the search text. If a link callback is set, a ClickableSpan sends clicks to it
 * and draws the text with the style's color and underline setting.
 */
package com.jaldanix.base.expand

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View

/**
 * 更新文本样式
 *
 */
fun Spannable.updateTextStyle(allText: String, target: TextSpanStyle): Spannable {
    // allText must be this Spannable's own text, because indices found in allText are applied
    // directly to this.
    if (TextUtils.isEmpty(allText)) return this
    // Returns early when the target text is empty or absent, so indexOf below never gives -1.
    if (target.text.isEmpty() || !allText.contains(target.text)) return this
    // Only the first match is styled; for "a-b-a" with target "a", only range 0..1 gets spans.
    val start = allText.indexOf(target.text)
    val end = start + target.text.length
    // Text inserted later at either edge does not take on these spans.
    val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    target.fontColor?.let {
        val fontColorSpan = ForegroundColorSpan(it)
        this.setSpan(fontColorSpan, start, end, flag)
    } //字体颜色
    target.fontSize?.let {
        // false means the size is in pixels, not dip.
        val fontSizeSpan = AbsoluteSizeSpan(it, false)
        this.setSpan(fontSizeSpan, start, end, flag)
    }  //字体大小
    target.typeface?.let {
        val styleSpan = StyleSpan(it)
        this.setSpan(styleSpan, start, end, flag)
    }  //字体
    target.backgroundColor?.let {
        val backgroundColor = BackgroundColorSpan(it)
        this.setSpan(backgroundColor, start, end, flag)
    }  //字体背景色
    // The flags are nullable, so both null and false skip the span.
    if (target.strikeThrough == true) {
        val strikethroughSpan = StrikethroughSpan()
        this.setSpan(strikethroughSpan, start, end, flag)
    }  //设置中划线
    if (target.underline == true) {
        val underlineSpan = UnderlineSpan()
        this.setSpan(underlineSpan, start, end, flag)
    }  //设置下划线
    if (target.subscript == true) {
        val subscriptSpan = SubscriptSpan()
        this.setSpan(subscriptSpan, start, end, flag)
    }  //设置下标
    if (target.superscript == true) {
        val superscriptSpan = SuperscriptSpan()
        this.setSpan(superscriptSpan, start, end, flag)
    }     //设置上标

    /**
     * 添加点击事件
     */
    target.link?.apply {
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                target.link?.onClick(widget)
            }

            // Uses the paint's link color when fontColor is null, and turns off underline unless
            // underline is true.
            override fun updateDrawState(ds: TextPaint) {
                // 设置文本颜色
                ds.color = target.fontColor ?: ds.linkColor
                // 设置是否显示下划线
                ds.isUnderlineText = target.underline ?: false
            }
        }
        this@updateTextStyle.setSpan(clickableSpan, start, end, flag)
        //生效必须有movement method
        this.getTextView().movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the tapped range from being tinted.
        this.getTextView().highlightColor = Color.TRANSPARENT
    }

    return this
}

/**
 * 更新文本样式
 *
 */
fun String.updateTextStyle(target: TextSpanStyle): Spannable {
    return SpannableString(this).apply {
        // The receiver string is also the Spannable's content, so the indices match.
        updateTextStyle(this@updateTextStyle, target)
    }
}
