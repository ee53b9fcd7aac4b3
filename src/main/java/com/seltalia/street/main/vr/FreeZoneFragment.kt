/*
 * Shows VR places in two sections stacked in one DelegateAdapter: abroad entries through
 * EnterDestinationAdapter and internal entries through GridMapAdapter. initData sets up the layout
 * manager and adapter, and onResume requests fresh data every time the fragment resumes. The
 * vrmapBean observer creates each section on the first emission and afterwards only swaps its
 * data. Because the abroad section is added first, that order holds for the fragment's life.
 */
package com.seltalia.street.main.vr

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseFragment
import com.seltalia.street.R
import com.seltalia.street.adapter.EnterDestinationAdapter
import com.seltalia.street.adapter.GridMapAdapter
import com.seltalia.street.databinding.FragmentFreeZoneBinding

class FreeZoneFragment: BaseFragment<FragmentFreeZoneBinding, FreeZoneViewModel>(){
    private var vLayout: VirtualLayoutManager? = null
    private var mAdapter: DelegateAdapter? = null
    private var gridMapAdapter: GridMapAdapter? = null
    private var enterDestinationAdapter: EnterDestinationAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_free_zone
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Reloading on every resume does not grow the list, because the observer reuses the sections
     * it has already created.
     */
    override fun onResume() {
        super.onResume()
        viewModel.vrPlaces()
    }

    override fun initData() {
        super.initData()
        // Without a context the list is not set up and mAdapter stays null, so the observer's
        // mAdapter calls do nothing.
        vLayout = VirtualLayoutManager(context?:return)
        mAdapter = DelegateAdapter(vLayout, false)
        binding.listView.layoutManager = vLayout
        binding.listView.adapter = mAdapter


    }

    /**
     * Lint suppression for the full refresh below; both sections may change size on every
     * emission.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.vrmapBean.observe(this, {

            //国外
            if (enterDestinationAdapter == null) {
                enterDestinationAdapter = EnterDestinationAdapter(context!!, it.abroad)
                mAdapter?.addAdapter(enterDestinationAdapter)
            }
            //国内
            if (gridMapAdapter == null) {
                gridMapAdapter = GridMapAdapter(context!!, it.internal)
                mAdapter?.addAdapter(gridMapAdapter)
            }
            // Both sections are refreshed on every emission, including the first, where they
            // repeat the lists given to the constructors.
            enterDestinationAdapter?.bean = it.abroad
            gridMapAdapter?.list = it.internal

            // One full refresh, made after both lists are swapped, redraws the two sections
            // together.
            mAdapter?.notifyDataSetChanged()
        })


    }


}
