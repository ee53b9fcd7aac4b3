/*
 * Shows a guide screen whose only wired action is the enter button, which leaves for MainActivity
 * through startActivityThenKill. BaseActivity supplies the lifecycle: the overrides give it the
 * layout and the binding variable id, and initData pads the lyLinear container for the status bar
 * before attaching the listener.
 */
package com.seltalia.street.splash

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.databinding.ActivityGuideBinding
import com.seltalia.street.main.MainActivity
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class GuideActivity : BaseActivity<ActivityGuideBinding, GuideBindingViewModel>(), View.OnClickListener {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_guide
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getStatusBarHeightView(): View? {
        return null
    }

    override fun initData() {
        super.initData()
        StatusBarUtil.setHeightAndPadding(this@GuideActivity,binding.lyLinear)
        initView()
        initListener()
    }


    private fun initListener() {
        // The button is looked up by id rather than through the binding, and this activity itself
        // receives the click in onClick.
        findViewById<Button>(R.id.bt_enter).setOnClickListener(this)
    }

    private fun initView() {

    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.bt_enter -> startActivityThenKill(MainActivity::class.java)
        }
    }
}
