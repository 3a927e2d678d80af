package com.dorvinix.user.view.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * List adapter with an edit mode: while editing, a tap selects or unselects the row instead of
 * reaching the item click listener, and subclasses show each row's check box.
 */
public abstract class MultiSelectRvAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public interface OnSelectChangeListener {
        void onSelectChange(BaseQuickAdapter adapter, View view, int position);
    }

    private boolean editMode;
    private final Set<T> selectedItems = Collections.newSetFromMap(new IdentityHashMap<>());
    private OnItemClickListener itemClickListener;
    private OnSelectChangeListener selectChangeListener;

    public MultiSelectRvAdapter(int layoutResId) {
        super(layoutResId);
        super.setOnItemClickListener((adapter, view, position) -> {
            if (editMode) {
                T item = getData().get(position);
                if (!selectedItems.remove(item)) {
                    selectedItems.add(item);
                }
                needSelectedChange(view, position, selectedItems.contains(item));
                if (selectChangeListener != null) {
                    selectChangeListener.onSelectChange(adapter, view, position);
                }
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, view, position);
            }
        });
    }

    /** Shows or hides the row's check box. */
    public abstract void needVisibleChange(K helper, T item, boolean isMulti);

    /** Checks or unchecks the check box in the row view. */
    public abstract void needSelectedChange(View view, int position, boolean isSelected);

    @Override
    protected void convert(K helper, T item) {
        needVisibleChange(helper, item, editMode);
        needSelectedChange(helper.itemView, helper.getAdapterPosition() - getHeaderLayoutCount(), selectedItems.contains(item));
    }

    /** Clicks outside edit mode. */
    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    /** Leaving edit mode drops the selection. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        selectedItems.addAll(getData());
        notifyDataSetChanged();
    }

    public boolean isAllSelected() {
        return !getData().isEmpty() && selectedItems.containsAll(getData());
    }

    /** The selected items in list order. */
    public List<T> getSelectedData() {
        List<T> selected = new ArrayList<>();
        for (T item : getData()) {
            if (selectedItems.contains(item)) {
                selected.add(item);
            }
        }
        return selected;
    }
}
