package com.dorvinix.act.cstmview.popupwindow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.filter.popup.BasePopupContainer;
import app.filter.popup.MenuItemResetAction;
import app.filter.popup.MenuItemSelectAction;
import app.filter.popup.PopupListModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Row of filter titles. Tapping title i opens the popup that the generate callback makes for i
 * below the row; a choice in it renames the title and reaches onItemSelected with i. The title
 * with index i has the view id i * 2.
 */
public class PopupWindowMenuItem extends LinearLayout {

    /** Index of the title whose popup is open, or -1. */
    public int currentIndex = -1;
    public Function2<Integer, List<PopupListModel>, Unit> onItemSelected;
    private Function1<Integer, BasePopupContainer> generateCallback;
    private BasePopupContainer currentPopup;

    public PopupWindowMenuItem(Context context) {
        this(context, null);
    }

    public PopupWindowMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSelectedCallback(Function2<Integer, List<PopupListModel>, Unit> onItemSelected) {
        this.onItemSelected = onItemSelected;
    }

    public void setGenerateCallback(Function1<Integer, BasePopupContainer> generateCallback) {
        this.generateCallback = generateCallback;
    }

    public void setTitles(String[] titles) {
        closeMenu();
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView title = new TextView(getContext());
            title.setId(i * 2);
            title.setGravity(Gravity.CENTER);
            title.setText(titles[i]);
            // White while its popup is open, grey otherwise.
            title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{Color.WHITE, Color.GRAY}));
            final int index = i;
            title.setOnClickListener(v -> onTitleClick(index));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void setTitle(int index, String title) {
        TextView titleView = findViewById(index * 2);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    private void onTitleClick(int index) {
        boolean reopen = currentIndex != index;
        closeMenu();
        if (!reopen || generateCallback == null) {
            return;
        }
        currentPopup = generateCallback.invoke(index);
        currentPopup.setOnSelectedCallback(new MenuItemSelectAction(this, index));
        currentPopup.setDismissCallback(new MenuItemResetAction(this, index));
        currentIndex = index;
        findViewById(index * 2).setSelected(true);
        currentPopup.showPopup();
    }

    /** Dismisses the open popup, if any; its dismiss callback resets the title. */
    public void closeMenu() {
        if (currentPopup != null) {
            BasePopupContainer popup = currentPopup;
            currentPopup = null;
            popup.dismissPopup();
        }
    }

    public void resetItemState(int index) {
        TextView titleView = findViewById(index * 2);
        if (titleView != null) {
            titleView.setSelected(false);
        }
    }
}
