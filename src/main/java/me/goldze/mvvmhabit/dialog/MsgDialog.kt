/*
 * Confirm popup that, when isHideCancel is set, also hides the v_line divider after the base
 * layout is built.
 */
package me.goldze.mvvmhabit.dialog

import android.content.Context
import android.view.View

import com.lxj.xpopup.impl.ConfirmPopupView

import me.goldze.mvvmhabit.R

class MsgDialog(
  context: Context,
  val isHideCancel: Boolean,
) : ConfirmPopupView(context) {

  override fun onCreate() {
    super.onCreate()
    if (isHideCancel) findViewById<View>(R.id.v_line)?.visibility = View.GONE
  }

}
