/*
 * Base for VLayout delegate adapters that hold one data object of type D and report a single view
 * type for every row. Each row's view is inflated from the layout that the subclass returns for
 * that type and is wrapped in a BindingViewHolder.
 */
package com.jaldanix.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * @desc: VLayout适配器基类
 */
public abstract class AbstractVLayoutBaseAdapter<T extends ViewDataBinding,D>
        extends DelegateAdapter.Adapter<BindingViewHolder<T>> {
    protected D mData;
    protected Context mContext;
    protected int mViewType;

    /**
     * The view type is fixed here, so getItemViewType returns it for every position.
     */
    public AbstractVLayoutBaseAdapter(Context context, D datas, int viewType) {
        mContext = context;
        this.mData = datas;
        this.mViewType = viewType;
    }

    public D getData() {
        return mData;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever it moves to another position.
        return position;
    }

    @NonNull
    @Override
    public BindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always mViewType, which getLayoutId maps to a layout.
        // attachToRoot is false because the RecyclerView adds the view itself.
        return new BindingViewHolder<>(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent,false));
    }

    /**
     * Maps the adapter's view type to a layout resource id; onCreateViewHolder inflates that
     * layout for every row.
     */
    protected abstract int getLayoutId(int viewType);
}
