/*
 * Binding adapter that turns the onClickCommand layout attribute into a click listener, which is
 * routed through RxUtils throttling when isThrottleFirst is set.
 */
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * View通用属性的处理类
 */
public class ViewAdapter {
    /**
     * view的onClick事件绑定
     * isThrottleFirst 为true时过滤短时间内的重复点击（同RxUtils.onMultiClick），false时每次点击都执行
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null command still installs the listener, and the click then does nothing.
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        };
        // When isThrottleFirst is missing from the layout, data binding passes false, so every
        // click reaches the command.
        if (isThrottleFirst) {
            RxUtils.onMultiClick(view, listener);
        } else {
            view.setOnClickListener(listener);
        }
    }
}
