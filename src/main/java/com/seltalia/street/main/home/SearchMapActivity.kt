/*
 * Runs the place-search screen that HomeFragment opens for a result. A VirtualLayoutManager with a
 * DelegateAdapter stacks a history adapter above a popular-scenes adapter. The two tab buttons set
 * viewModel.index, where 0 shows innerPlaces and 1 shows outerPlaces. Each edit of the text field
 * asks the Baidu SuggestionSearch for suggestions, and onGetSuggestionResult turns the answer into
 * SearchAfterItem rows in viewModel.searchAfterOneItems.
 */
package com.seltalia.street.main.home

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.jaldanix.base.BR
import com.jaldanix.base.base.BaseActivity
import com.jaldanix.base.utils.ResourceUtils
import com.seltalia.street.R
import com.seltalia.street.adapter.HistoryRecordAdapter
import com.seltalia.street.adapter.PopularSceneAdapter
import com.seltalia.street.databinding.ActivitySearchMapBinding

class SearchMapActivity : BaseActivity<ActivitySearchMapBinding, SearchMapViewModel>(), OnGetSuggestionResultListener {
    companion object {
        /**
         * Used as the result code, not the request code: finishData sends it and HomeViewModel
         * checks resultCode against it.
         */
        const val REQUEST_CODE = 201
        fun startSearchMapActivity(fragment: HomeFragment) {
            // This request code must stay in step with the 200 checked in
            // HomeViewModel.onActivityResult.
            fragment.startActivityForResult(Intent(fragment.context, SearchMapActivity::class.java), 200)
        }

        const val HISTORY_NAME = "history_name"

    }

    private var vLayout: VirtualLayoutManager? = null
    private var mSuggestionSearch: SuggestionSearch? = null
    private var mAdapter: DelegateAdapter? = null

    private var historyRecordAdapter: HistoryRecordAdapter? = null
    private var popularSceneAdapter: PopularSceneAdapter? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_map
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        vLayout = VirtualLayoutManager(this)
        mAdapter = DelegateAdapter(vLayout, false)
        binding.recyList.layoutManager = vLayout
        binding.recyList.adapter = mAdapter
        mSuggestionSearch = SuggestionSearch.newInstance()
        // Suggestion answers arrive in onGetSuggestionResult on this activity.
        mSuggestionSearch?.setOnGetSuggestionResultListener(this)
        binding.et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field empties the suggestion rows and sends no request.
                if (TextUtils.isEmpty(s)) {
                    viewModel.searchAfterOneItems.clear()
                    return
                }
                mSuggestionSearch?.requestSuggestion(
                        SuggestionSearchOption()
                                .keyword(s.toString())
                                .city(viewModel.positioningBean?.city ?: "北京")
                )
            }

        })
        historyRecordAdapter = HistoryRecordAdapter(this, viewModel)
        popularSceneAdapter = PopularSceneAdapter(this)
        // The order of addAdapter sets the order on screen, so history appears above popular
        // scenes.
        mAdapter?.addAdapter(historyRecordAdapter)
        mAdapter?.addAdapter(popularSceneAdapter)
        binding.territory.setOnClickListener { territory() }
        binding.abroad.setOnClickListener { abroad() }
        // The mapBean observer registered in initViewObservable calls update once the data
        // arrives.
        viewModel.loadMapBean()

    }

    override fun onDestroy() {
        //释放检索对象所占的资源
        mSuggestionSearch?.destroy()
        super.onDestroy()
    }

    /**
     * Before mapBean is loaded both place lists are null, so the popular-scenes adapter gets null.
     */
    private fun update() {
        // Inside apply, this.viewModel is the adapter's own property, not the activity's.
        historyRecordAdapter?.apply { type = this.viewModel.index }
        popularSceneAdapter?.setData(
                if (viewModel.index == 0) viewModel.mapBean.value?.innerPlaces?.places
                else viewModel.mapBean.value?.outerPlaces?.places)
    }

    override fun initViewObservable() {
        viewModel.mapBean.observe(this, Observer {
            it?.let {
                update()
            }
        })
        viewModel.searchName.observe(this, Observer {
            // Names that are null or empty are skipped, so no blank history entry is added.
            if (TextUtils.isEmpty(it.name)) {
                return@Observer
            }
            historyRecordAdapter?.addHistoryData(it)
        })
    }


    private fun territory() {
        // Tapping the tab that is already selected does nothing. Otherwise the selected tab gets
        // color_668BFF text on white, the other gets the reverse, and the lists are refreshed.
        if (viewModel.index == 0) return
        viewModel.index = 0
        binding.territory.setTextColor(ResourceUtils.getColor(R.color.color_668BFF))
        binding.abroad.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.territory.setSolid(ResourceUtils.getColor(R.color.white))
        binding.abroad.setSolid(ResourceUtils.getColor(R.color.color_668BFF))
        update()
    }

    private fun abroad() {
        // Mirrors territory with index 1, which makes update show outerPlaces.
        if (viewModel.index == 1) return
        viewModel.index = 1
        binding.territory.setTextColor(ResourceUtils.getColor(R.color.white))
        binding.abroad.setTextColor(ResourceUtils.getColor(R.color.color_668BFF))
        binding.territory.setSolid(ResourceUtils.getColor(R.color.color_668BFF))
        binding.abroad.setSolid(ResourceUtils.getColor(R.color.white))
        update()
    }

    override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
        // A null answer leaves the current rows unchanged.
        if (suggestionResult == null || suggestionResult.allSuggestions == null) return
        viewModel.searchAfterOneItems.clear()
        // Checked after clearing, so an answer that arrives after the field was emptied cannot
        // bring old rows back. For example: type "a", delete it, and the late answer for "a" only
        // clears the list.
        if (TextUtils.isEmpty(binding.et.text)) return
        suggestionResult.allSuggestions.forEach {
            viewModel.searchAfterOneItems.add(SearchAfterItem(viewModel, it.key, it.address, it.pt))
        }
    }


}
