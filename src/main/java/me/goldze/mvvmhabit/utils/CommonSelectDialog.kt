/*
 * Bottom sheet offering two named options and a cancel button, reporting the outcome through
 * OnItemClick. reportCancel starts true and either option clears it before dismissing. onDismiss
 * therefore calls cancel() only when the sheet closes without a choice, such as by the cancel
 * button, back press or outside touch.
 */
package me.goldze.mvvmhabit.utils

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import kotlinx.android.synthetic.main.dialog_select.view.*

import me.goldze.mvvmhabit.R

class CommonSelectDialog(
  var mContext: Context,
  val nameOne: String,
  val nameTwo: String,
  val onItemClick: OnItemClick
) : BottomPopupView(mContext) {
  var reportCancel = true
  override fun getImplLayoutId(): Int {
    return R.layout.dialog_select
  }

  override fun onCreate() {
    tv_one.text = nameOne
    tv_two.text = nameTwo
    RxUtils.onMultiClick(tv_one) {
      onItemClick.tvOne()
      // Must be cleared before dismiss(), otherwise onDismiss would also report cancel after a
      // choice.
      reportCancel = false
      this@CommonSelectDialog.dismiss()
    }
    RxUtils.onMultiClick(tv_two) {
      reportCancel = false
      onItemClick.tvTwo()
      this@CommonSelectDialog.dismiss()
    }
    RxUtils.onMultiClick(tv_cancel) {
      this@CommonSelectDialog.dismiss()
    }
  }

  override fun onDismiss() {
    super.onDismiss()
    if (reportCancel) {
      onItemClick.cancel()
    }
  }

  companion object {
    @JvmStatic
    fun showDialog(
      context: Context,
      nameOne: String,
      nameTwo: String,
      onItemClick: OnItemClick
    ): CommonSelectDialog {
      // The cast returns the typed dialog so callers can reach its members.
      return XPopup.Builder(context)
        .asCustom(CommonSelectDialog(context, nameOne, nameTwo, onItemClick)).show() as CommonSelectDialog
    }
  }

  /**
   * cancel() fires on any dismissal that did not pass through tvOne or tvTwo.
   */
  interface OnItemClick {
    fun tvOne()
    fun tvTwo()
    fun cancel()
  }
}
