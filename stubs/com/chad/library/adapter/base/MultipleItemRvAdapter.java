// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad), not served: an adapter that hands each row kind to its provider.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    private SparseArray<BaseItemProvider> providers;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider(ProviderDelegate providerDelegate);

    /** Registers the providers; the subclass calls it once its own fields are set. */
    public void finishInitialize() {
        ProviderDelegate delegate = new ProviderDelegate();
        registerItemProvider(delegate);
        providers = delegate.getItemProviders();
    }

    @Override
    protected int getDefItemViewType(int position) {
        // A null item goes to getViewType here, unlike the library, which gives a null item a
        // fixed type without calling it.
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, providers.get(viewType).layout());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = providers.get(helper.getItemViewType());
        provider.mContext = mContext;
        provider.mData = mData;
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        provider.convert(helper, item, position);
        for (Integer id : provider.itemChildClickId()) {
            View view = helper.getView(id);
            if (view != null) {
                view.setOnClickListener(v -> provider.onChildClick(helper, v, this, helper.getLayoutPosition() - getHeaderLayoutCount()));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convertPayloads(V helper, T item, List<Object> payloads) {
        BaseItemProvider<T, V> provider = providers.get(helper.getItemViewType());
        provider.convertPayloads(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount(), payloads);
    }
}
