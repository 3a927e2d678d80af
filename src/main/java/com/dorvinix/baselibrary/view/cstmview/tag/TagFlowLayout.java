/*
 * setAdapter wires the adapter back to this layout and builds the tags at once. onDataChanged
 * rebuilds every child from adapter.items and sets the starting selection from isItemSelectable.
 * selectedIndex holds the child positions of the checked containers. onTagClicked keeps that set
 * and the containers in step, then reports to the optional click and select listeners. Child
 * positions equal item indices because each item gets exactly one container, added in order.
 */
package com.dorvinix.baselibrary.view.cstmview.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.LinkedHashSet;
import java.util.Set;

import app.flexbox.tag.CheckableTagView;
import app.flexbox.tag.TagAdapter;

/**
 * Wrapping row of single-select tags. Each tag view from the adapter sits in a CheckableTagView, and
 * the tag views see its checked state. A tap checks the tag and unchecks the others; with
 * atLeastOneSelect a checked tag cannot be unchecked by tapping it again. The adapter hears a check
 * through onItemChecked and an uncheck through onItemSelected.
 */
public class TagFlowLayout extends FlexboxLayout implements TagAdapter.DataChangedListener {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, TagAdapter<?> parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectedIndex, boolean selectChanged);
    }

    private TagAdapter adapter;
    private boolean atLeastOneSelect;
    /**
     * Kept in insertion order. A tap leaves it with at most one position, but onDataChanged can
     * add several positions when isItemSelectable approves more than one item.
     */
    private final Set<Integer> selectedIndex = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // WRAP lets the tags flow onto new lines instead of squeezing into one row.
        setFlexWrap(FlexWrap.WRAP);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null. Its context and listener are set before onDataChanged asks
        // it for views.
        adapter.context = getContext();
        adapter.dataChangedListener = this;
        onDataChanged();
    }

    public void setAtLeastOneSelect(boolean atLeastOneSelect) {
        this.atLeastOneSelect = atLeastOneSelect;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    public void onDataChanged() {
        removeAllViews();
        // The old selection is dropped together with the old views, so a data change forgets
        // earlier taps.
        selectedIndex.clear();
        // When items is null, the layout is left empty with nothing selected.
        if (adapter.items == null) {
            return;
        }
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            View tagView = adapter.getView(this, i, item);
            // The tag view takes its drawable state, such as checked, from the container it sits
            // in.
            tagView.setDuplicateParentStateEnabled(true);
            CheckableTagView container = new CheckableTagView(getContext());
            container.addView(tagView);
            addView(container);
            // The items that isItemSelectable approves start checked and go into selectedIndex,
            // and onItemSelected is called for each one.
            if (adapter.isItemSelectable(i, item)) {
                container.setChecked(true);
                selectedIndex.add(i);
                adapter.onItemSelected(item, i, tagView);
            }
            // The loop index is copied into a final local so the click lambda can capture it.
            final int position = i;
            container.setOnClickListener(v -> onTagClicked(position));
        }
    }

    private void onTagClicked(int position) {
        // This finds the container by child index. It relies on the layout holding only the
        // containers that onDataChanged added.
        CheckableTagView container = (CheckableTagView) getChildAt(position);
        View tagView = container.getTagView();
        Object item = adapter.items.get(position);
        boolean changed = false;
        if (container.isChecked()) {
            // With atLeastOneSelect set, tapping the checked tag changes nothing and changed stays
            // false, but both listeners still hear the tap.
            if (!atLeastOneSelect) {
                container.setChecked(false);
                selectedIndex.remove(position);
                adapter.onItemSelected(item, position, tagView);
                changed = true;
            }
        } else {
            // Every checked tag is unchecked, and there may be several after the initial seeding.
            // Example: with {2} checked, tapping 0 unchecks 2 and calls onItemSelected for it,
            // then checks 0 and calls onItemChecked. The set ends as {0}.
            for (Integer checked : selectedIndex) {
                CheckableTagView other = (CheckableTagView) getChildAt(checked);
                other.setChecked(false);
                adapter.onItemSelected(adapter.items.get(checked), checked, other.getTagView());
            }
            selectedIndex.clear();
            container.setChecked(true);
            selectedIndex.add(position);
            adapter.onItemChecked(item, position, tagView, true);
            changed = true;
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, adapter);
        }
        if (onSelectListener != null) {
            // The live set is passed, not a copy, so a listener that keeps it will see later
            // changes.
            onSelectListener.onSelected(selectedIndex, changed);
        }
    }
}
