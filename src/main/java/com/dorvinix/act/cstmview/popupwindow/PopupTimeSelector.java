/*
 * Combines a row of time-range tags with the option calendar and reports the user's choice to
 * selectorCallback as a one-element list of PopupListModel. The constructor only inflates the
 * layout and wires the calendar, so setDefaultSelectedId has to be called to build the tags.
 * Checking the tag with id "5" reveals the calendar; checking any other tag resets the calendar
 * and reports that tag at once. A date confirmed in the calendar reaches DateSelectCallback, which
 * reports a new id "5" model carrying that date.
 */
package com.dorvinix.act.cstmview.popupwindow;

import kotlin.collections.CollectionsKt;
import app.filter.popup.PopupListModel;
import app.flexbox.tag.TagAdapter;

import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.dorvinix.act.R;
import com.dorvinix.act.cstmview.calendar.CstmOptionCalendarView;
import com.dorvinix.baselibrary.view.cstmview.tag.TagFlowLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 列表页时间选项弹窗
 */

public final class PopupTimeSelector extends LinearLayout {

    public HashMap viewCache;

    public PopupTimeSelector(Context context) {
        // Mask 6 sets both bits, so this builds with null attrs and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public PopupTimeSelector(Context context, AttributeSet attrs) {
        // Mask 4 resets only defStyleAttr to 0 and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    public PopupTimeSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_time_with_calendar, this, true);
        // The LayoutTransition animates the calendar appearing and disappearing when the tag
        // handlers change its visibility.
        setLayoutTransition(new LayoutTransition());
        // Being clickable, the popup consumes touches on its own area instead of letting them
        // reach views beneath it.
        setClickable(true);
        setFocusable(true);
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.rgb(244, 244, 244));
        ((CstmOptionCalendarView) findChildView(R.id.popCalendarView)).setSelectCallback(new DateSelectCallback());
    }

    // Bits 2 and 4 of mask replace attrs and defStyleAttr by their defaults
    public PopupTimeSelector(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Receives a one-element list holding either the checked preset tag or an id "5" model built
     * from a confirmed date.
     */
    public Function1<? super List<PopupListModel>, Unit> selectorCallback;

    public final void setSelectorCallback(Function1<? super List<PopupListModel>, Unit> selectorCallback) {
        this.selectorCallback = selectorCallback;
    }

    private void setTimeTag(String defaultSelectedId) {
        // Builds six options with ids "0" to "5"; each is marked selected only when its id equals
        // defaultSelectedId, so a null or unknown id leaves none selected.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PopupListModel("0", "不限", "不限",
                Intrinsics.areEqual("0", defaultSelectedId)));
        arrayList.add(new PopupListModel("1", "今天", "今天",
                Intrinsics.areEqual("1", defaultSelectedId)));
        arrayList.add(new PopupListModel("2", "近两天", "近两天",
                Intrinsics.areEqual("2", defaultSelectedId)));
        arrayList.add(new PopupListModel("3", "近三天", "近三天",
                Intrinsics.areEqual("3", defaultSelectedId)));
        arrayList.add(new PopupListModel("4", "近一周", "近一周",
                Intrinsics.areEqual("4", defaultSelectedId)));
        // The model reported for a picked date is not this one but a fresh one built by
        // DateSelectCallback.
        arrayList.add(new PopupListModel("5", "选择日期", null,
                Intrinsics.areEqual("5", defaultSelectedId), 4));

        TagFlowLayout timeTagLayout = (TagFlowLayout) findChildView(R.id.timeTag);
        timeTagLayout.setAtLeastOneSelect(true);
        // Returns the same cached view as the lookup above.
        TagFlowLayout timeTagLayout1 = (TagFlowLayout) findChildView(R.id.timeTag);
        // Each call creates a new adapter over a new list.
        timeTagLayout1.setAdapter(new PopupTimeSelector.TimeSelectAdapter(arrayList));
    }

    private final class TimeSelectAdapter extends TagAdapter<PopupListModel> {
        @Override
        public void onItemSelected(PopupListModel data, int position, View view) {
            // For the id "5" tag this hides the calendar; only onItemChecked makes it visible
            // again.
            if (Intrinsics.areEqual(data.id, "5")) {
                CstmOptionCalendarView popCalendarView = (CstmOptionCalendarView) findChildView(
                        R.id.popCalendarView);
                popCalendarView.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean isItemSelectable(int position, PopupListModel t) {
            // Returns the flag setTimeTag set, true only for the tag whose id matched the default
            // id.
            return t.selected;
        }

        @Override
        public void onItemChecked(PopupListModel data, int position, View view, Boolean isChecked) {
            // isChecked is unboxed, so a null value throws NullPointerException; an unchecked tag
            // does nothing.
            boolean checked = isChecked;
            if (checked) {
                if (Intrinsics.areEqual(data.id, "5")) {
                    CstmOptionCalendarView popCalendarView = (CstmOptionCalendarView) findChildView(
                            R.id.popCalendarView);
                    // Nothing is reported here; the id "5" result is sent only after a date is
                    // confirmed in the calendar.
                    popCalendarView.setVisibility(View.VISIBLE);
                } else {
                    ((CstmOptionCalendarView) findChildView(R.id.popCalendarView)).resetCalendar();
                    // Any date picked earlier has just been cleared and the grid returned to the
                    // current month; the checked preset is then reported as a one-element list if
                    // a callback is set.
                    if (selectorCallback != null
                            && selectorCallback.invoke(CollectionsKt.listOf(new PopupListModel[]{data})) != null) ;
                }
            }
        }

        @Override
        public View getView(FlexboxLayout parent, int position, PopupListModel model) {
            Context context = getContext();
            // The tag's text is taken from the model's content field.
            return AppUtils.createTagView(context, model.content);
        }

        public TimeSelectAdapter(List datas) {
            super(datas);
        }
    }

    // Looks a child view up once and keeps it by id
    public View findChildView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        if (view == null) {
            // A null result is cached as well, but get returns null again, so a missing id is
            // looked up on every call.
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    private final class DateSelectCallback extends Lambda<Unit> implements Function1<Date, Unit> {
        /**
         * The date is non-null because the calendar's confirm button invokes its callback only for
         * a non-null date.
         */
        public Unit invoke(Date date) {
            Date it = date;
            // The reported model has id "5", the day as yyyy-MM-dd for its content and getTime()
            // in milliseconds as decimal text; with no selectorCallback the date is dropped.
            if (selectorCallback != null &&
                    selectorCallback.invoke(CollectionsKt.listOf(new PopupListModel[]{new PopupListModel("5",
                                    AppUtils.formatDate(it, "yyyy-MM-dd"),
                                    String.valueOf(it.getTime()),
                                    false, 8)})) != null);
            kotlin.Unit result = Unit.INSTANCE;
            // Unit.INSTANCE is returned to satisfy the Function1<Date, Unit> contract.
            return result;
        }

        DateSelectCallback() {
            // The arity given to Lambda is 1, matching invoke's single parameter.
            super(1);
        }
    }

    public final void setDefaultSelectedId(String id) {
        // The only place the tags are built; passing an id from "0" to "5" preselects that option.
        setTimeTag(id);
    }


}
