/*
 * Data binding adapters for EditText: selectionLast keeps the cursor at the end of the text
 * through a TextWatcher, and getFocus makes the field focusable and requests focus. Watchers are
 * stored per EditText in a file-level map, and the true, false and detach paths all keep that map
 * in step.
 */
package com.jaldanix.base.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter

/**
 * 是否总是让光标移动到最后
 */
@BindingAdapter("selectionLast")
fun EditText.setSelectionLast(selectionLast: Boolean) {
    //获取缓存的TextWatcher
    var textWatcher: TextWatcher? = cache[this]
    // A true value with a watcher already cached does nothing, so rebinding does not stack
    // watchers.
    if (selectionLast) {
        //没有则创建一个
        if (textWatcher == null) {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Runs after every edit; for text "abc" this moves the cursor to index 3.
                    setSelection(text.toString().length)

                }
            }
            addTextChangedListener(textWatcher)
            //缓存起来
            cache[this] = textWatcher

            //当View从Window解除的时候，移除并清除缓存
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View?) = Unit

                // Dropping the map entry here stops the map from holding detached EditTexts.
                override fun onViewDetachedFromWindow(v: View?) {
                    v?.run {
                        removeTextChangedListener(textWatcher)
                        cache.remove(this@setSelectionLast)
                    }
                }

            })
        }
    } else if (textWatcher != null) {
        removeTextChangedListener(textWatcher)
        cache.remove(this)
    }
}

/**
 *获取焦点
 */
@BindingAdapter("getFocus")
fun EditText.getFocus(isGetFocus: Boolean?) {
    // Null and false leave focus as it is; nothing here clears focus.
    if (isGetFocus == true) {
        isFocusable = true
        isFocusableInTouchMode = true
        requestFocus()
    }
}

/**
 * 缓存
 */
private val cache by lazy { mutableMapOf<EditText, TextWatcher>() }
