/*
 * Shows a centered dialog from the backvip layout that cannot be cancelled by tapping outside, by
 * the back key or through setCancelable, so its two text buttons are the only way out. The window
 * attributes are changed after setContentView and written back to the window. Both buttons send
 * their clicks to the single DialogListener passed in, and the listener receives the clicked view.
 */
package com.seltalia.street.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.seltalia.street.R

class BackVipDialog(context: Context, private val listener: DialogListener): Dialog(context, R.style.dialog) {

    private val lp: WindowManager.LayoutParams
    private val tv_payment: TextView
    private val tv_close: TextView

    init {
        setContentView(R.layout.dialog_backvip)

        lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.windowAnimations = R.style.DialogAnimBottom
        window!!.attributes = lp
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        // Swallow the back key so the dialog can only be closed through its buttons
        this.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Returning true consumes the event, so the dialog ignores it.
                true
            } else {
                // Any other key returns false and gets the default handling.
                false
            }
        }

        tv_payment = findViewById(R.id.tv_payment)
        tv_close = findViewById(R.id.tv_close)
        // Both buttons pass the clicked view itself, so the listener has to use the view's id to
        // tell payment from close.
        tv_payment.setOnClickListener {
            listener.onClick(it)
        }
        tv_close.setOnClickListener {
            listener.onClick(it)
        }
    }

}
