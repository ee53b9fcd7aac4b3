/*
 * Attaches a watcher that rewrites a phone-number field after each edit: it strips spaces, keeps
 * the first 11 characters, puts separators back and restores the cursor by counting characters.
 */
package com.seltalia.street.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object BackInputUtil {
    /**
     * Formats the field as a phone number "xxx xxxx xxxx" while typing (11 digits, 13 characters).
     */
    fun phoneNumAddSpace(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                val text = s.toString()
                // digits in front of the cursor decide where the cursor goes afterwards
                val cursor = editText.selectionEnd.coerceIn(0, text.length)
                val digitsBeforeCursor = text.substring(0, cursor).count { it != ' ' }
                val digits = text.replace(" ", "").take(11)
                val formatted = StringBuilder()
                var newCursor = 0
                for (i in digits.indices) {
                    // A space goes before the 4th and 8th character, so 13812345678 becomes "138
                    // 1234 5678".
                    if (i == 3 || i == 7) formatted.append(' ')
                    formatted.append(digits[i])
                    // newCursor ends just after the last character that stood before the cursor;
                    // when digitsBeforeCursor is 0 it stays 0, the start.
                    if (i < digitsBeforeCursor) newCursor = formatted.length
                }
                if (formatted.toString() != text) {
                    // The watcher is detached while setText runs, because setText would otherwise
                    // call afterTextChanged again and re-enter this method.
                    editText.removeTextChangedListener(this)
                    editText.setText(formatted)
                    editText.setSelection(newCursor.coerceAtMost(formatted.length))
                    editText.addTextChangedListener(this)
                }
            }
        })
    }
}
