/*
 * Lists abroad VR destinations. initData puts a VirtualLayoutManager and a DelegateAdapter on the
 * list view and asks the ViewModel to load places. The vrmapBean observer then appends an
 * ItemEnterDestinationAdapter section built from the abroad entries of each result.
 */
package com.seltalia.street.main.vr

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseFragment
import com.seltalia.street.R
import com.seltalia.street.adapter.ItemEnterDestinationAdapter
import com.seltalia.street.databinding.FragmentFeaturedExperienceBinding

class FeaturedExperienceFragment: BaseFragment<FragmentFeaturedExperienceBinding, FeaturedExperienceViewModel>() {
    private var vLayout: VirtualLayoutManager? = null
    private var mAdapter: DelegateAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_featured_experience
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Without a context the method returns before the list is set up or the request is made.
        vLayout = VirtualLayoutManager(context?:return)
        mAdapter = DelegateAdapter(vLayout, false)
        binding.listView.layoutManager = vLayout
        binding.listView.adapter = mAdapter

        viewModel.vrPlaces()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission appends a further section rather than replacing one; here a load is
        // requested once per initData call.
        viewModel.vrmapBean.observe(this, {
            //国外
            mAdapter?.addAdapter(ItemEnterDestinationAdapter(context!!, false, it.abroad))
        })
    }


}
