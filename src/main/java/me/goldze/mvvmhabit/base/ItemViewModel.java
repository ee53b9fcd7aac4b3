/*
 * Base for list item view models; each item keeps its page's view model so subclasses can reach
 * it.
 */
package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * 列表条目的ViewModel，持有所在页面的ViewModel
 */
public class ItemViewModel<VM extends BaseViewModel> {
    protected VM viewModel;

    public ItemViewModel(@NonNull VM viewModel) {
        this.viewModel = viewModel;
    }
}
