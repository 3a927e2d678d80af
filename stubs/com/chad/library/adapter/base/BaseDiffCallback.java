// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad), not served: compares an adapter's list with a new one.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseDiffCallback<T> {
    private final List<T> newList;

    public BaseDiffCallback(List<T> newList) {
        this.newList = newList;
    }

    public List<T> getNewList() {
        return newList;
    }

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    protected Object getChangePayload(T oldItem, T newItem) {
        return null;
    }
}
