/*
 * Displays a grid of placeholder titles in a list driven by a VirtualLayoutManager and a
 * DelegateAdapter. initData builds the layout manager and delegate adapter, then adds a single
 * GridVrMapAdapter section built from a fixed list of fifteen strings. The click listener and the
 * ViewModel carry no behavior.
 */
package com.seltalia.street.main.vr

import android.os.Bundle
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.seltalia.street.R
import com.seltalia.street.adapter.GridVrMapAdapter
import com.seltalia.street.databinding.ActivityDetailedBinding
import me.goldze.mvvmhabit.utils.KLog

class DetailedActivity: BaseActivity<ActivityDetailedBinding, DetailedViewModel>(), View.OnClickListener {
    private var vLayout: VirtualLayoutManager? = null
    private var mAdapter: DelegateAdapter? = null
    private var gridVrMapAdapter: GridVrMapAdapter? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_detailed
    }

    override fun initData() {
        super.initData()
        initView()
        initListener()
    }

    private fun initListener() {

    }
    private fun initView() {
        vLayout = VirtualLayoutManager(this)
        // Passing false for consistent item types makes the delegate keep each sub-adapter's view
        // types apart.
        mAdapter = DelegateAdapter(vLayout, false)
        binding.listview.layoutManager = vLayout
        binding.listview.adapter = mAdapter

        // The null check keeps the grid section from being added a second time if initView runs
        // again on this instance.
        if (gridVrMapAdapter == null) {
            val titles = listOf("1","2","3","1","2","3","1","2","3","1","2","3","1","2","3",)
            gridVrMapAdapter = GridVrMapAdapter(this,titles)
            KLog.e("aaa",window.decorView.width.toFloat().toString())
            mAdapter?.addAdapter(gridVrMapAdapter)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
    }
}
