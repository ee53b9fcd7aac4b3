/*
 * Base view model whose refresh binding command calls requestData(), which does nothing here and
 * which LoadMoreViewModel overrides to restart paging at page 1.
 */
package com.jaldanix.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class RefreshViewModel extends BaseViewModel {

    public RefreshViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestData() {

    }

    public BindingCommand onRefreshCommand = new BindingCommand(() -> requestData());

}
