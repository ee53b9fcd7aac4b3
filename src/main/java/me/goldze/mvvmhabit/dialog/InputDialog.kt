/*
 * Centered popup that shows an editable text field, prefilled with content and hinted with hint,
 * and hands the typed text to the listener when confirm is tapped, while cancel only dismisses.
 * Input type and max length are kept in fields that onCreate applies, so setInputLength must be
 * called before the popup is created. setInputType also updates an already built field.
 */
package me.goldze.mvvmhabit.dialog

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener

import kotlinx.android.synthetic.main.dialog_input_layout.view.*

import me.goldze.mvvmhabit.R

class InputDialog(
  context: Context,
  val title: String = "",
  val content: String? = "",
  val hint: String = "",
  val confirm: String = "确认",
  val listener: OnInputConfirmListener?
) :
  CenterPopupView(context) {

  var defaultInputType = InputType.TYPE_CLASS_TEXT
  var defaultMaxLength = Int.MAX_VALUE

  override fun getImplLayoutId(): Int {
    return R.layout.dialog_input_layout
  }

  override fun onCreate() {
    super.onCreate()
    // An empty title hides the title row instead of leaving a blank gap.
    if (title == "") {
      tv_title.visibility = View.GONE
    } else {
      tv_title.visibility = View.VISIBLE
      tv_title.text = title
    }
    et_input.hint = hint
    et_input.inputType = defaultInputType
    et_input.setText(content)
    // Puts the cursor after the prefilled text; null content gives position 0.
    et_input.setSelection(content?.length ?: 0)   //重设光标位置
    //设置最大输入长度
    val maxLength = defaultMaxLength
    // Replaces any existing filters with one length filter; the Int.MAX_VALUE default imposes no
    // practical limit.
    val filters = arrayOfNulls<InputFilter>(1)
    filters[0] = InputFilter.LengthFilter(maxLength)
    et_input.filters = filters

    tv_confirm.text = confirm
    tv_confirm.setOnClickListener {
      // The click handler does not dismiss the popup itself.
      listener?.onConfirm(et_input.text.toString())
    }
    tv_cancel.setOnClickListener {
      dismiss()
    }
  }

  fun setInputType(inputType: Int) {
    defaultInputType = inputType
    // The safe call skips the update when the field is not built yet; onCreate applies the stored
    // value later.
    et_input?.inputType = inputType
  }

  fun setInputLength(length: Int) {
    // Only read in onCreate, so calling this on a shown popup has no effect.
    defaultMaxLength = length
  }

}
