/*
 * Lets a layout pick which child a ViewSwitcher displays by binding an integer to the setChildAt
 * attribute.
 */
package me.goldze.mvvmhabit.binding.viewadapter.viewswitcher;

import android.widget.ViewSwitcher;

import androidx.databinding.BindingAdapter;

/**
 * ViewSwitcher通用属性的处理类
 */

public class ViewAdapter {
    /**
     * ViewSwitcher设置显示第几个View的绑定属性；
     */
    @BindingAdapter(value = {"setChildAt"}, requireAll = false)
    public  static void setChildAt(ViewSwitcher view, int childIndex){
        // An index past the last child shows child 0, and a negative index shows the last child.
        view.setDisplayedChild(childIndex);
    }
}
