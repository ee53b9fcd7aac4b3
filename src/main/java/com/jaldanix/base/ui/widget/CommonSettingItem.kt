/*
 * A settings row view that inflates common_setting_item into itself and configures a name label,
 * value text, trailing arrow, divider, editable input box and image from CommonSettingItem XML
 * attributes. initAttr reads the attributes in a fixed order through the public setters, which
 * callers can also use later. The input-box and image modes each hide the value text and arrow,
 * and they also change the defaults for hiding those views. Every text size is applied in pixels.
 */
package com.jaldanix.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jaldanix.base.R
import com.jaldanix.base.utils.ImageLoader
import me.goldze.mvvmhabit.utils.AppUtils

class CommonSettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val mName: TextView
    private val mWrite: TextView
    private val mReturn: ImageView
    private val mDividing: View
    private val mInputBox: EditText
    val mIvImage: ImageView

    /**
     * Holds the resolved csi_no_show_write value after construction; assigning it later changes no
     * view, since only the isNoShowWrite method sets visibility.
     */
    var isNoShowWrite = false

    init {
        // Attaches the layout to this FrameLayout, so the findViewById calls below can only run
        // after this line.
        LayoutInflater.from(context).inflate(R.layout.common_setting_item, this)

        mName = findViewById(R.id.tv_name)
        mWrite = findViewById(R.id.tv_write)
        mReturn = findViewById(R.id.iv_ic_return)
        mDividing = findViewById(R.id.v_dividing)
        mInputBox = findViewById(R.id.et_input_box)
        mIvImage = findViewById(R.id.iv_image)

        initAttr(context, attrs)
    }

    /**
     * Order matters here: for each view the last visibility call wins. The image step hides the
     * input box shown before it. A shown input box or image makes csi_no_show_write and
     * csi_no_show_return default to true, so the value-text and arrow calls near the end keep
     * those views hidden unless the attributes say otherwise.
     */
    private fun initAttr(context: Context, attrs: AttributeSet?) {
        // Recycled at the end of initAttr, so every attribute read must happen before that.
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.CommonSettingItem)

        // Read as whole pixels with a default from AppUtils.dp2Px for 18, then passed as a float
        // to the pixel-based setter.
        setNameSize(
            obtainStyledAttributes.getDimensionPixelSize(
                R.styleable.CommonSettingItem_csi_size_name,
                AppUtils.dp2Px(context, 18f)
            ).toFloat()
        )
        setNameColor(obtainStyledAttributes.getColor(R.styleable.CommonSettingItem_csi_color_name, Color.WHITE))
        setNameTxt(obtainStyledAttributes.getString(R.styleable.CommonSettingItem_csi_txt_name))

        // Defaults to false, and then none of the hint, size, color or text attributes of the
        // input box are read.
        val isInputBoxShow = obtainStyledAttributes.getBoolean(R.styleable.CommonSettingItem_csi_show_input_box, false)
        isShowInputBox(isInputBoxShow)
        if (isInputBoxShow) {
            setHintInputBoxColor(obtainStyledAttributes.getColor(R.styleable.CommonSettingItem_csi_hint_color_input_box, Color.WHITE))
            setHintInputBoxTxt(obtainStyledAttributes.getString(R.styleable.CommonSettingItem_csi_hint_txt_input_box))
            setInputBoxSize(obtainStyledAttributes.getDimensionPixelSize(R.styleable.CommonSettingItem_csi_size_input_box, AppUtils.dp2Px(context, 12f)).toFloat())
            setInputBoxColor(obtainStyledAttributes.getColor(R.styleable.CommonSettingItem_csi_color_input_box,Color.WHITE))
            setInputBoxTxt(obtainStyledAttributes.getString(R.styleable.CommonSettingItem_csi_txt_input_box))
        }

        // Read after the input-box step, so when both flags are true the image wins and the input
        // box ends up hidden.
        val isStvImage =
            obtainStyledAttributes.getBoolean(R.styleable.CommonSettingItem_csi_show_right_image, false)
        isShowStvImage(isStvImage)
        if (isStvImage) {
            setStvImage(obtainStyledAttributes.getString(R.styleable.CommonSettingItem_csi_right_image_url))
        }

        // Example: csi_show_input_box true and csi_no_show_write absent gives true here, so the
        // value text stays hidden and its style attributes are skipped.
        isNoShowWrite =
            obtainStyledAttributes.getBoolean(R.styleable.CommonSettingItem_csi_no_show_write, isInputBoxShow || isStvImage)
        // Passes the inverse, so the value text is shown when csi_no_show_write is false, or
        // absent with neither the input box nor the image shown.
        isNoShowWrite(!isNoShowWrite)
        if (!isNoShowWrite) {
            setWriteSize(
                obtainStyledAttributes.getDimensionPixelSize(
                    R.styleable.CommonSettingItem_csi_size_write,
                    AppUtils.dp2Px(context, 18f)
                ).toFloat()
            )
            setWriteColor(obtainStyledAttributes.getColor(R.styleable.CommonSettingItem_csi_color_write, Color.WHITE))
            setWriteTxt(obtainStyledAttributes.getString(R.styleable.CommonSettingItem_csi_txt_write))
        }
        val isShowSbSwitch =
            obtainStyledAttributes.getBoolean(R.styleable.CommonSettingItem_csi_show_sb_switch, false)
        obtainStyledAttributes.getBoolean(R.styleable.CommonSettingItem_csi_sb_switch, false)
        isShowSbSwitch(isShowSbSwitch)
        // A true attribute hides the divider; when absent, the divider stays visible.
        isShowDividing(
            obtainStyledAttributes.getBoolean(
                R.styleable.CommonSettingItem_csi_no_show_dividing,
                false
            )
        )
        // Any value given here overrides the arrow state left by the input-box and image steps;
        // false shows the arrow again.
        isShowReturn(
            obtainStyledAttributes.getBoolean(
                R.styleable.CommonSettingItem_csi_no_show_return,
                isInputBoxShow || isStvImage
            )
        )
        obtainStyledAttributes.recycle()
    }

    /**
     * Takes pixels; a zero or negative size is ignored and the current size is kept.
     */
    fun setNameSize(size: Float) {
        if (size > 0) {
            mName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    fun setNameColor(color: Int) {
        mName.setTextColor(color)
    }

    fun setNameTxt(nameTxt: CharSequence?) {
        mName.text = nameTxt
    }

    fun setWriteSize(size: Float) {
        if (size > 0) {
            mWrite.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }

    fun setWriteColor(color: Int) {
        mWrite.setTextColor(color)
    }

    fun setWriteTxt(writeTxt: CharSequence?) {
        mWrite.text = writeTxt
    }

    /**
     * true sets the arrow GONE and false makes it VISIBLE.
     */
    fun isShowReturn(isShow: Boolean) {
        if (isShow) {
            mReturn.visibility = View.GONE
        } else {
            mReturn.visibility = View.VISIBLE
        }
    }

    /**
     * true shows the value text and false sets it GONE, which is why initAttr passes the negated
     * flag.
     */
    fun isNoShowWrite(isShow: Boolean) {
        if (isShow) {
            mWrite.visibility = View.VISIBLE
        } else {
            mWrite.visibility = View.GONE
        }
    }

    fun isShowSbSwitch(isShow: Boolean) {
    }

    fun isShowDividing(isShow: Boolean) {
        if (isShow) {
            mDividing.visibility = View.GONE
        } else {
            mDividing.visibility = View.VISIBLE
        }
    }

    /**
     * Only acts on true, hiding the value text, arrow and image and showing the input box; false
     * leaves every visibility unchanged.
     */
    fun isShowInputBox(isShow: Boolean) {
        if (isShow) {
            mWrite.visibility = View.GONE
            mReturn.visibility = View.GONE
            mInputBox.visibility = View.VISIBLE
            mIvImage.visibility = View.GONE
        }
    }

    fun setHintInputBoxColor(color: Int) {
        mInputBox.setHintTextColor(color)
    }

    fun setHintInputBoxTxt(hintTxt: CharSequence?) {
        mInputBox.hint = hintTxt
    }

    /**
     * Unlike the name and value setters, applies any pixel size without a positive check.
     */
    fun setInputBoxSize(size: Float) {
        mInputBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setInputBoxColor(color: Int) {
        mInputBox.setTextColor(color)
    }

    fun setInputBoxTxt(inputTxt: CharSequence?) {
        mInputBox.setText(inputTxt)
    }

    /**
     * Only acts on true, hiding the value text, arrow and input box and showing the image; false
     * changes nothing.
     */
    fun isShowStvImage(isShow: Boolean) {
        if (isShow) {
            mWrite.visibility = View.GONE
            mReturn.visibility = View.GONE
            mInputBox.visibility = View.GONE
            mIvImage.visibility = View.VISIBLE
        }
    }

    /**
     * Hands the URL, a corner value from AppUtils.dp2Px for 14 and mIvImage to the ImageLoader
     * builder and starts it; the image is seen only after isShowStvImage(true).
     */
    fun setStvImage(url: String?) {
        ImageLoader.ImageBuilder.with(context)
            .setUrl(url)
            .setCornerDp(AppUtils.dp2Px(context, 14f))
            .setTargetView(mIvImage).start()
    }
}
