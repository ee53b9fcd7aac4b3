/*
 * Pages a list on top of RefreshViewModel. A refresh resets page to 1 and calls requestData(true),
 * while the load-more command increments page and calls requestData(false) only while hasMore is
 * true. hasMoreData then updates hasMore and page from the returned page info.
 */
package com.jaldanix.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jaldanix.base.bean.PageBean;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class LoadMoreViewModel extends RefreshViewModel {
    /**
     * 当前页码，从 1 开始
     */
    protected int page = 1;

    public MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    public LoadMoreViewModel(@NonNull Application application){
        super(application);
        hasMore.setValue(true);
    }


    protected void requestData(boolean refresh) {

    }

    protected void hasMoreData(PageBean pageInfo) {
        if (pageInfo == null) {
            hasMore.setValue(true);
        }else {
            // More pages remain while the rows covered so far are fewer than the total, e.g. page
            // 2 of size 10 with total 25 gives 20 < 25, so true.
            hasMore.setValue(pageInfo.getPageNum() * pageInfo.getPageSize() < pageInfo.getTotal());
            this.page = pageInfo.getPageNum();
        }
    }

    public int getPage(){
        return page;
    }

    public boolean isRefresh() {
        return page == 1;
    }

    @Override
    public void requestData() {
        page = 1;
        requestData(true);
    }

    public BindingCommand onLoadMoreCommand = new BindingCommand(() -> {
        if (hasMore.getValue()) {
            page++;
            requestData(false);
        } else {
            dismissDialog();
        }
    });


}
