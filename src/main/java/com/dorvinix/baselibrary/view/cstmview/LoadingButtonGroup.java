/*
 * Frame layout that acts as a checkable button and can swap its content for a centred spinner.
 * startLoading records every child's visibility in savedVisibility, sets each child to 8 and adds
 * a tagged ProgressBar. stopLoading removes that bar by its tag and restores the recorded values,
 * so the two calls must pair up, and the loading flag stops either from running twice in a row.
 * Clicks go through MyLoadingClickListener, which starts loading by itself when stateClickable is
 * set. The checked and stateClickable flags feed the extra drawable states.
 */
package com.dorvinix.baselibrary.view.cstmview;

import app.util.AppUtils;

import app.common.util.DimenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;

import com.dorvinix.baselibrary.R;

public final class LoadingButtonGroup extends FrameLayout implements Checkable {
    public static final int[] CHECKED_STATE_SET = {16842912};
    public static final int[] CLICKABLE_STATE_SET = {R.attr.state_clickable};

    public boolean checked;
    public boolean loading;
    public int loadingColor;
    public boolean stateClickable = true;
    public int progressBarSize;
    private final HashMap<View, Integer> savedVisibility = new HashMap<>();

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved because up to two single-state arrays may be merged below,
        // and mergeDrawableStates writes into that spare room of the returned array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
        if (this.stateClickable) {
            View.mergeDrawableStates(drawableState, CLICKABLE_STATE_SET);
        }
        if (isChecked()) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public final void startLoading() {
        if (!this.loading) {
            this.loading = true;
            int countChild = getChildCount();
            for (int i = 0; i < countChild; i++) {
                View childAt = getChildAt(i);
                // The visibility is recorded before it is overwritten so stopLoading can put each
                // child back as it was, including children that were already hidden.
                savedVisibility.put(childAt, childAt.getVisibility());
                childAt.setVisibility(8);
            }
            ProgressBar progressBar = new ProgressBar(getContext());
            // The tag is how stopLoading finds this bar again, since no field keeps a reference to
            // it.
            progressBar.setTag("loading_tag");
            LayoutParams layoutParams = new LayoutParams(this.progressBarSize, this.progressBarSize);
            layoutParams.gravity = 17;
            progressBar.setLayoutParams(layoutParams);
            // A loadingColor of 1 tints white and 2 tints appBlack; any other value, including the
            // -1 default from the constructor, keeps the bar's default tint.
            if (this.loadingColor == 1) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(AppUtils.getColor(R.color.white)));
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            } else if (this.loadingColor == 2) {
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(AppUtils.getColor(R.color.appBlack)));
                progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            }
            addView(progressBar);
        }
    }

    public final void stopLoading() {
        if (this.loading) {
            this.loading = false;
            // The bar is removed before the loop so only the original children are walked; a child
            // with no recorded value, such as one added while loading, gets visibility 0.
            removeView(findViewWithTag("loading_tag"));
            int countChild = getChildCount();
            for (int i = 0; i < countChild; i++) {
                View childAt = getChildAt(i);
                Integer saved = savedVisibility.get(childAt);
                childAt.setVisibility(saved != null ? saved : 0);
            }
            // Clearing drops the map's references to the children until the next startLoading.
            savedVisibility.clear();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Ending loading here removes the bar and empties savedVisibility when the view leaves the
        // window.
        stopLoading();
        super.onDetachedFromWindow();
    }

    public final void setLoadingColor(int state) {
        // Only startLoading reads this value, so a bar that is already shown keeps its tint.
        this.loadingColor = state;
    }

    public final void setStateClickable(boolean clickable) {
        this.stateClickable = clickable;
        // onCreateDrawableState reads this flag, so the drawable state must be rebuilt for the
        // change to show.
        refreshDrawableState();
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.checked);
    }

    @Override
    public void setChecked(boolean isChecked) {
        // The state is refreshed only on a real change; setting the same value twice does nothing.
        if (this.checked != isChecked) {
            this.checked = isChecked;
            refreshDrawableState();
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Every listener is wrapped, null included, so the loading logic in MyLoadingClickListener
        // runs on each click.
        super.setOnClickListener(new MyLoadingClickListener(listener));
    }

    public LoadingButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets 2dp of padding on every side, replacing any padding that the super constructor
        // applied from the layout attributes.
        setPadding(DimenUtils.dp2px(getContext(), 2), DimenUtils.dp2px(getContext(), 2),
                DimenUtils.dp2px(getContext(), 2), DimenUtils.dp2px(getContext(), 2));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingButtonGroup);
        this.progressBarSize = typedArray.getDimensionPixelSize(R.styleable.LoadingButtonGroup_progressBar_size,
                DimenUtils.dp2px(getContext(), 18));
        // Defaults to -1 when the attribute is absent, which leaves the spinner untinted in
        // startLoading.
        this.loadingColor = typedArray.getInt(R.styleable.LoadingButtonGroup_loading_color_mode, -1);
        // Goes through the setter so the drawable state is refreshed with the attribute value,
        // which is true when the attribute is absent.
        setStateClickable(typedArray.getBoolean(R.styleable.LoadingButtonGroup_state_clickable, true));
        typedArray.recycle();
    }

    public LoadingButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public LoadingButtonGroup(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; the
        // two-argument constructor passes 4 and the one-argument constructor passes 6.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public LoadingButtonGroup(Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * When the state is clickable, a click starts loading (ignored while already loading
     * or without a listener) before it is passed on to the wrapped listener.
     */
    public final class MyLoadingClickListener implements View.OnClickListener {
        public final View.OnClickListener clickListener;

        public MyLoadingClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void onClick(View view) {
            // With stateClickable off, no loading starts and the listener is called directly. With
            // it on, a click during loading is dropped, and loading stays on until stopLoading is
            // called from outside, so only one click is passed on per loading cycle.
            if (stateClickable) {
                if (loading || this.clickListener == null) {
                    return;
                }
                startLoading();
            }
            if (this.clickListener != null) {
                this.clickListener.onClick(view);
            }
        }
    }
}
