/*
 * Builds a panel of three tappable cells, each an icon stacked above a text label, in a
 * single-row, three-column grid. Every constructor ends up in the three-argument one, which builds
 * the grid once through initView. Each cell's click handler reads its callback field when tapped,
 * not when the grid is built, so the setters can be called at any time after construction.
 */
package com.netease.nim.uikit.doorView.message.panel.more;

import app.common.util.DimenUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.gridlayout.widget.GridLayout;

import com.netease.nim.uikit.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MorePanelView extends LinearLayout {
    /**
     * Null until the matching setter is called; a tap on a cell whose callback is still null does
     * nothing.
     */
    private Function0<Unit> onLocationClick;
    private Function0<Unit> onPicClick;
    private Function0<Unit> onVideoClick;

    public final void setOnPicClick(Function0<Unit> callback) {
        this.onPicClick = callback;
    }

    public final void setOnVideoClick(Function0<Unit> callback) {
        this.onVideoClick = callback;
    }

    public final void setOnLocationClick(Function0<Unit> callback) {
        this.onLocationClick = callback;
    }

    /**
     * The other two constructors delegate here with a default style of 0, so initView runs exactly
     * once per instance.
     */
    public MorePanelView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    public MorePanelView(Context context) {
        this(context, null, 0);
    }

    public MorePanelView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private final View createGridItemView(@DrawableRes int i, String str, int i2, int i3, Function0<Unit> callback) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        // Zero width and height with a 1.0 weight in both specs let the grid stretch every cell to
        // an equal share, a third of the row each here.
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.rowSpec = GridLayout.spec(i2, 1.0f);
        layoutParams.columnSpec = GridLayout.spec(i3, 1.0f);
        linearLayout.setLayoutParams(layoutParams);
        // 17 is Gravity.CENTER and orientation 1 is vertical, so the icon sits centred above its
        // label.
        linearLayout.setGravity(17);
        linearLayout.setOrientation(1);
        // The callback is invoked without a null check; initView always passes a non-null lambda.
        linearLayout.setOnClickListener(v -> callback.invoke());
        AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
        Context context = appCompatImageView.getContext();
        // A 40dp square icon, converted to pixels for the screen density.
        int dp = DimenUtils.dp2px(context, 40);
        Context context2 = appCompatImageView.getContext();
        appCompatImageView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(dp, DimenUtils.dp2px(context2, 40)));
        appCompatImageView.setImageResource(i);
        AppCompatTextView appCompatTextView = new AppCompatTextView(getContext());
        android.widget.LinearLayout.LayoutParams layoutParams2 = new android.widget.LinearLayout.LayoutParams(-2, -2);
        Context context3 = appCompatTextView.getContext();
        // A 4dp top margin separates the label from the icon.
        layoutParams2.setMargins(0, DimenUtils.dp2px(context3, 4), 0, 0);
        appCompatTextView.setLayoutParams(layoutParams2);
        // -16777216 is opaque black (0xFF000000); setTextSize(float) takes scaled pixels.
        appCompatTextView.setTextColor(-16777216);
        appCompatTextView.setTextSize(12.0f);
        appCompatTextView.setText(str);
        linearLayout.addView(appCompatImageView);
        linearLayout.addView(appCompatTextView);
        return linearLayout;
    }

    private final void initView() {
        // One row of three cells: picture, video, location
        GridLayout gridLayout = new GridLayout(getContext());
        // -1 is MATCH_PARENT, so the grid fills the panel; gravity 16 centres it vertically.
        gridLayout.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -1));
        setGravity(16);
        gridLayout.setColumnCount(3);
        gridLayout.setRowCount(1);
        gridLayout.addView(createGridItemView(R.drawable.im_album_icon, "图片", 0, 0, () -> {
            // Read on each tap, so a callback set after construction still fires.
            Function0<Unit> click = onPicClick;
            if (click != null) {
                click.invoke();
            }
            return Unit.INSTANCE;
        }));
        gridLayout.addView(createGridItemView(R.drawable.im_camera_icon, "视频", 0, 1, () -> {
            Function0<Unit> click = onVideoClick;
            if (click != null) {
                click.invoke();
            }
            return Unit.INSTANCE;
        }));
        gridLayout.addView(createGridItemView(R.drawable.im_location_icon, "位置", 0, 2, () -> {
            Function0<Unit> click = onLocationClick;
            if (click != null) {
                click.invoke();
            }
            return Unit.INSTANCE;
        }));
        addView(gridLayout);
    }
}
