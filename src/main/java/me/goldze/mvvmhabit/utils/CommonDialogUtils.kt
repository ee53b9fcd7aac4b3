/*
 * Static helpers that build and show XPopup dialogs: a loading box, a two-button message, a
 * confirm-only tip and a text input. Each returns the popup from show() so the caller can dismiss
 * it later. showMessage uses the library's confirm popup with the app layout. showTip instead
 * builds a MsgDialog through the private asConfirm, so the divider disappears together with the
 * cancel button. isCanCancel switches back-press and outside-touch dismissal on or off together.
 */
package me.goldze.mvvmhabit.utils

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.animator.EmptyAnimator
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener

import me.goldze.mvvmhabit.R
import me.goldze.mvvmhabit.dialog.InputDialog
import me.goldze.mvvmhabit.dialog.MsgDialog

/**
 * dialog工具类
 */
class CommonDialogUtils {

  companion object {

    /**
     * 显示加载框
     * @param loadingTip : 提示信息
     */
    @JvmStatic
    fun showLoading(context: Context, loadingTip: String?): BasePopupView {
      // EmptyAnimator shows and hides the box without animation, and dialog_loading_layout
      // replaces the library's default look.
      return XPopup.Builder(context)
        .customAnimator(EmptyAnimator())
        .asLoading(loadingTip)
        .bindLayout(R.layout.dialog_loading_layout)
        .show()
    }

    /**
     * 显示提示信息框
     * @param title : 标题
     * @param content : 内容
     * @param confirm : 确认按键提示
     * @param cancel : 取消按键提示
     * @param confirmListener : 按键回调
     */
    @JvmStatic
    fun showMessage(
      context: Context,
      title: String? = "",
      content: String,
      confirm: String = "确认",
      cancel: String = "取消",
      confirmListener: OnConfirmListener,
      cancelListener: OnCancelListener? = null,
      isCanCancel: Boolean = true
    ): BasePopupView {
      // The library takes cancel text before confirm text, the reverse of this method's
      // parameters, and false keeps the cancel button visible.
      return XPopup.Builder(context)
        .dismissOnBackPressed(isCanCancel)
        .dismissOnTouchOutside(isCanCancel)
        .enableDrag(false)
        .asConfirm(
          title, content, cancel, confirm, confirmListener, cancelListener, false
        )
        .bindLayout(R.layout.dialog_msg_tip_layout)
        .show()
    }


    /**
     * 显示提示信息框----隐藏取消按键
     * @param title : 标题
     * @param content : 内容
     * @param confirm : 确认按键提示
     * @param confirmListener : 按键回调
     */
    @JvmStatic
    fun showTip(
      context: Context,
      title: String = "",
      content: String,
      confirm: String = "确认",
      confirmListener: OnConfirmListener,
      isCanCancel: Boolean = true
    ): BasePopupView {
      // Passes null cancel text and listener plus true, so only the confirm button remains and its
      // divider is hidden.
      return XPopup.Builder(context)
        .dismissOnBackPressed(isCanCancel)
        .dismissOnTouchOutside(isCanCancel)
        .enableDrag(false)
        .asCustom(
          asConfirm(
            context, title, content, null, confirm, confirmListener, null, true
          )
        )
        .show()
    }

    /**
     * 显示输入框
     * @param title : 标题
     * @param content : 默认内容
     * @param hint : 提示
     * @param confirm : 确认按键提示
     * @param confirmListener : 按键回调
     */
    @JvmStatic
    fun showInput(
      context: Context,
      title: String = "",
      content: String? = "",
      hint: String = "",
      confirm: String = "确认",
      confirmListener: OnInputConfirmListener,
    ): InputDialog {
      // Opens the soft keyboard on show and lifts the popup above it; the cast matches the
      // InputDialog passed to asCustom.
      return XPopup.Builder(context)
        .enableDrag(false)
        .autoOpenSoftInput(true)
        .moveUpToKeyboard(true)
        .asCustom(InputDialog(context, title, content, hint, confirm, confirmListener))
        .show() as InputDialog
    }

    /**
     * Builds the confirm popup by hand rather than through the builder, so that a MsgDialog
     * carries the hide-divider flag. It binds the same layout as showMessage, so both dialogs look
     * alike.
     */
    private fun asConfirm(
      context: Context,
      title: String?,
      content: String,
      cancelBtnText: String?,
      confirmBtnText: String,
      confirmListener: OnConfirmListener,
      cancelListener: OnCancelListener?,
      isHideCancel: Boolean,
    ): MsgDialog {
      val popupView = MsgDialog(context, isHideCancel)
      popupView.setTitleContent(title, content, null)
      popupView.setCancelText(cancelBtnText)
      popupView.setConfirmText(confirmBtnText)
      popupView.setListener(confirmListener, cancelListener)
      popupView.bindLayout(R.layout.dialog_msg_tip_layout)
      if (isHideCancel) {
        // This hides only the button; MsgDialog hides the divider in its own onCreate.
        popupView.hideCancelBtn()
      }
      return popupView
    }

  }

}
