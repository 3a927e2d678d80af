/*
 * Shows a month grid with previous and next arrows, a year-month header and an optional bottom bar
 * whose buttons reset the grid or confirm its selected date. Every month change builds a Calendar
 * from today plus monthProgress months, writes the header, adjusts the Calendar with
 * AppUtils.updateStartDateForMonth and hands AppUtils.getMonthDays of it to the inner
 * CstmCalendarView. Child views are fetched through findChildView, which caches them by id. A
 * confirmed date leaves this view only through selectCallback.
 */
package com.dorvinix.act.cstmview.calendar;

import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dorvinix.act.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义选项卡日历控件
 */
public final class CstmOptionCalendarView extends LinearLayout {

    /**
     * Map from view id to child view, created on the first findChildView call and filled by it.
     */
    public HashMap viewCache;

    public CstmOptionCalendarView(Context context) {
        // Mask 6 sets both bits, so this builds with null attrs and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public CstmOptionCalendarView(Context context, AttributeSet attrs) {
        // Mask 4 resets only defStyleAttr to 0 and keeps the given attrs.
        this(context, attrs, 0, 4, null);
    }

    // Months shown away from the current month
    public int monthProgress;

    public CstmOptionCalendarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the inflated views become children of this view and
        // findViewById on it can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_option_calendar, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CstmOptionCalendarView, defStyleAttr, 0);
        LinearLayoutCompat bottomBar = (LinearLayoutCompat) findChildView(R.id.bottomBar);
        // show_bottom_bar defaults to true; when false the bar is GONE and takes no space.
        bottomBar.setVisibility(typedArray.getBoolean(R.styleable.CstmOptionCalendarView_show_bottom_bar, true) ? View.VISIBLE : View.GONE);
        // Recycled only after the last attribute read; the TypedArray must not be used afterwards.
        typedArray.recycle();

        // Loads the current month before any listener exists, so the grid is filled on first
        // display.
        setDefaultMonthData();

        ((ImageView) findChildView(R.id.lastMonth)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                // The step is applied before rebuilding from today, so with monthProgress at -2
                // the grid shows the month two before the current one.
                monthProgress--;
                Calendar calSold = Calendar.getInstance();
                // Calendar.add clamps the day of month, so from the 31st a move into a 30-day
                // month lands on the 30th; the header uses only year and month.
                calSold.add(Calendar.MONTH, monthProgress);

                TextView currentMonth = (TextView) findChildView(R.id.currentMonth);
                currentMonth.setText(AppUtils.formatDate(calSold.getTime(), "yyyy年MM月"));

                // Called before getMonthDays on the same Calendar, in the same order as
                // setDefaultMonthData.
                AppUtils.updateStartDateForMonth(calSold);
                CstmCalendarView cstmCalendarView = (CstmCalendarView) findChildView(R.id.cstmCalendarView);
                List monthDays = AppUtils.getMonthDays(calSold);
                cstmCalendarView.setDateDatas(monthDays);
            }
        });
        ((ImageView) findChildView(R.id.nextMonth)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                // Mirrors the previous-month handler with the step raised by one; monthProgress
                // has no bound in either direction.
                monthProgress++;
                Calendar calSold = Calendar.getInstance();
                calSold.add(Calendar.MONTH, monthProgress);

                TextView currentMonth = (TextView) findChildView(R.id.currentMonth);
                currentMonth.setText(AppUtils.formatDate(calSold.getTime(), "yyyy年MM月"));

                AppUtils.updateStartDateForMonth(calSold);
                CstmCalendarView cstmCalendarView = (CstmCalendarView) findChildView(R.id.cstmCalendarView);
                List monthDays = AppUtils.getMonthDays(calSold);
                cstmCalendarView.setDateDatas(monthDays);
            }
        });
        ((TextView) findChildView(R.id.calendarReset)).setOnClickListener(new OnClickListener() {
            public final void onClick(View it) {
                resetCalendar();
            }
        });
        ((TextView) findChildView(R.id.calendarSelect)).setOnClickListener(new OnClickListener() {
            public final void onClick(View view) {
                Date date = getSelectedDate();
                // A missing selection shows a toast asking for a date; a chosen date with no
                // selectCallback set goes nowhere.
                if (date == null) {
                    AppUtils.showToast(context, "请选择日期");
                } else if (selectCallback != null) {
                    selectCallback.invoke(date);
                }
            }
        });
    }

    // Bits 2 and 4 of mask replace attrs and defStyleAttr by their defaults
    public CstmOptionCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Receives the confirmed Date, which the confirm button passes only when it is non-null.
     */
    public Function1<? super Date, Unit> selectCallback;

    public final void setSelectCallback(Function1<? super Date, Unit> selectCallback) {
        this.selectCallback = selectCallback;
    }


    // Looks a child view up once and keeps it by id
    public View findChildView(int id) {
        if (viewCache == null) viewCache = new HashMap();

        View view = (View) viewCache.get(id);
        // A null lookup is stored too, but get then returns null again, so a missing id is
        // searched on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void resetCalendar() {
        ((CstmCalendarView) findChildView(R.id.cstmCalendarView)).setSelectedDate(null);
        // Reloading the current month after clearing the selection also sets monthProgress back to
        // 0.
        setDefaultMonthData();
    }

    public final void setDefaultMonthData() {
        Calendar calCurrent = Calendar.getInstance();
        TextView currentMonth = (TextView) findChildView(R.id.currentMonth);
        currentMonth.setText(AppUtils.formatDate(calCurrent.getTime(), "yyyy年MM月"));
        AppUtils.updateStartDateForMonth(calCurrent);
        ((CstmCalendarView) findChildView(R.id.cstmCalendarView)).setDateDatas(AppUtils.getMonthDays(calCurrent));
        // Zeroed here so both arrows count again from the current month.
        monthProgress = 0;
    }

    public final Date getSelectedDate() {
        // Delegates to the inner grid; the confirm handler treats a null result as no selection.
        return ((CstmCalendarView) findChildView(R.id.cstmCalendarView)).getSelectedDate();
    }


}
