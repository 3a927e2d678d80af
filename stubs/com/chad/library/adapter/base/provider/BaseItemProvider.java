// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad), not served: binds one row kind of a MultipleItemRvAdapter.
package com.chad.library.adapter.base.provider;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.Collections;
import java.util.List;

public abstract class BaseItemProvider<T, V extends BaseViewHolder> {
    public Context mContext;
    public List<T> mData;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    public void convertPayloads(V helper, T data, int position, List<Object> payloads) {
    }

    /** The child views whose clicks reach onChildClick. */
    public List<Integer> itemChildClickId() {
        return Collections.emptyList();
    }

    public void onChildClick(V helper, View view, MultipleItemRvAdapter<T, V> adapter, int position) {
    }
}
