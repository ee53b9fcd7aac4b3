/*
 * Shows a horizontal picker of labels, with left and right buttons that shift it and a button that
 * writes the current selection into a text view. initData fills the picker once, and the activity
 * itself handles all three clicks.
 */
package com.seltalia.street.main.home

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityHistoricalImageBinding
import com.seltalia.street.widget.HorizontalselectedView
import java.util.ArrayList

class HistoricalimageActivity : BaseActivity<ActivityHistoricalImageBinding, HistoricalimageModel>(),
    View.OnClickListener {
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_historical_image
    }

    override fun initData() {
        super.initData()
        initView()
    }

    private fun initView() {
        findViewById<TextView>(R.id.iv_left).setOnClickListener(this)
        findViewById<TextView>(R.id.iv_right).setOnClickListener(this)
        findViewById<Button>(R.id.bt_main).setOnClickListener(this)
        // Builds 20 labels by appending "00" to 0..19: "000", "100", up to "1900".
        for (i in 0..19) {
            strings.add(i.toString() + "00")
        }
        findViewById<HorizontalselectedView>(R.id.hsMain).setData(strings)
    }

    /**
     * Initialized at construction, so it is ready before initData runs; a second initView call
     * would append a duplicate set.
     */
    var strings: MutableList<String> = ArrayList()
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left -> {
                findViewById<HorizontalselectedView>(R.id.hsMain).setAnLeftOffset()
            }
            R.id.iv_right -> {
                findViewById<HorizontalselectedView>(R.id.hsMain).setAnRightOffset()
            }
            // The selection is read only on this press, so moving the picker leaves the text
            // unchanged until the button is pressed again.
            R.id.bt_main -> {
                findViewById<TextView>(R.id.tvMain).text=
                    "所选文本：" + findViewById<HorizontalselectedView>(R.id.hsMain).selectedString
            }
        }
    }


}
