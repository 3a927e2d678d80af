/*
 * Draws a month calendar as a seven-by-seven grid whose first row holds the weekday labels and
 * whose other rows hold the dates from dateDatas, and lets a quick tap select a date. onMeasure
 * sets each cell to one seventh of the measured width and height, places the title texts and then
 * calls initCalendarPointInfo, which turns every date into a CalendarPointInfo holding its cell
 * centre and text baseline. onDraw only reads these cached lists. Any change to the dates or the
 * selection therefore raises initFlag and requests a layout before the next draw. An ACTION_UP
 * soon after ACTION_DOWN maps the touch point back to a list index and rebuilds the infos with the
 * new selected date.
 */
package com.dorvinix.act.cstmview.calendar;

import app.util.AppUtils;

import app.common.util.DimenUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorvinix.act.R;

import app.calendar.model.CalendarPoint;
import app.calendar.model.CalendarPointInfo;
import app.calendar.model.TitlePointInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <Pre>
 * Name: CstmCalendarView
 * Desc: 
 *      本view是一个日历控件
 *      用户可以在界面上点击选择日期，自定义View显示日期序列
 *      当前月的日期跟其他月颜色不一样
 * </Pre>
 */
public final class CstmCalendarView extends View {

    /**
     * Draws the plain dates and also supplies every text width and font metric used for
     * positioning.
     */
    private final Paint mPaint = new Paint();
    /**
     * Reset and reconfigured for each selected or today cell in onDraw.
     */
    private final Paint circlePaint = new Paint();
    private final Paint titlePaint = new Paint();
    /**
     * One entry per date, in dateDatas order; entry i sits in column i % 7 and grid row i / 7 + 1.
     */
    private ArrayList<CalendarPointInfo> pointInfos = new ArrayList<>();
    /**
     * Owned copy of the last ACTION_DOWN, taken from the pool and recycled when replaced; its time
     * marks the start of a tap.
     */
    private MotionEvent previousTouchEvent;
    private int cellWidth;
    private int cellHeight;
    /**
     * Forces the next onMeasure to rebuild even when the cell size is unchanged; stays raised
     * while the view has zero size.
     */
    private boolean initFlag = true;
    private final String[] titles = {"周一","周二","周三","周四","周五","周六","周日"};
    private ArrayList<TitlePointInfo> titlePointInfos = new ArrayList<>();
    private Date selectedDate;
    private List<? extends Date> dateDatas = AppUtils.getMonthDays(Calendar.getInstance());
    public Date getSelectedDate() {
        return selectedDate;
    }

    public List<? extends Date> getDateDatas() {
        return dateDatas;
    }

    public void setDateDatas(List<? extends Date> dateDatas) {
        // Rejecting null or empty input keeps dateDatas non-empty, which initCalendarPointInfo
        // needs when it reads the middle element.
        if(dateDatas == null || dateDatas.isEmpty()){
            return;
        }
        this.dateDatas = dateDatas;
        initFlag = true;
        // The layout pass runs onMeasure with initFlag raised, which rebuilds the points that the
        // invalidate then draws.
        requestLayout();
        postInvalidateOnAnimation();
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
        // Each CalendarPointInfo receives the selected date when it is built, so the infos must be
        // rebuilt for the selection to show.
        initFlag = true;
        requestLayout();
        postInvalidateOnAnimation();
    }

    /**
     * 初始化CalendarPointInfo
     */
    private void initCalendarPointInfo() {
        // Positions need a measured cell; onMeasure calls this again once the size is known.
        if (cellWidth == 0 || cellHeight == 0) {
            return;
        }
        Calendar currentMonthCalendar = Calendar.getInstance();
        // The month of the middle date (index 21 of 42) is passed to every info as the current
        // month, and onDraw greys dates whose isCurrentMonth is false.
        currentMonthCalendar.setTime(dateDatas.get(dateDatas.size()/2));
        pointInfos.clear();
        for (Date date : dateDatas) {
            CalendarPointInfo calendarPointInfo = new CalendarPointInfo(date, currentMonthCalendar.get(Calendar.MONTH),selectedDate);
            pointInfos.add(calendarPointInfo);
        }

        int size = pointInfos.size();
        for (int i = 0; i < size; i++) {
            CalendarPointInfo calendarPointInfo = pointInfos.get(i);
            // 日期文本
            float dayTextWidth = mPaint.measureText(calendarPointInfo.dayText);
            int dayTextX = i % 7;
            // 第一行是星期标题，日期从其后开始排列
            int dayTextY = (i + titles.length) / 7;
            CalendarPoint point = new CalendarPoint(
                    cellWidth * dayTextX + cellWidth / 2.0F,
                    (cellHeight) * dayTextY + cellHeight / 2.0F);
            // The text is centred horizontally by subtracting half its width. For vertical
            // centring, ascent is negative: with ascent -30 and descent 8 the baseline sits 11 px
            // below the cell centre.
            CalendarPoint startPoint = new CalendarPoint(
                    dayTextX * cellWidth + (cellWidth / 2) - (dayTextWidth / 2),
                    dayTextY * cellHeight + cellHeight / 2 + Math.abs((mPaint.ascent() + mPaint.descent())) / 2);
            calendarPointInfo.point = point;
            calendarPointInfo.textPoint = startPoint;
        }
    }

    public CstmCalendarView(Context context) {
        this(context, null);
    }

    public CstmCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CstmCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(AppUtils.getDimension(R.dimen.textSize_m));
        mPaint.setAntiAlias(true);
        titlePaint.setTextSize(AppUtils.getDimension(R.dimen.textSize_m));
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(AppUtils.getColor(R.color.textColorGray));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // 按下到抬起不足200ms视为点击
                if(previousTouchEvent!=null &&  (event.getEventTime() - previousTouchEvent.getEventTime() < 200)){
                    // Here row is the column found from x and column is the grid row found from y.
                    // For example, x = 2.5 cells and y = 1.5 cells give row 2, column 1 and index
                    // 2.
                    int row = (int) (event.getX()/ cellWidth );
                    int column = (int)(event.getY()/cellHeight);
                    // Grid row 0 is the weekday title row, so taps there select nothing.
                    if(column > 0){
                        int index = (column-1)*7 +row;
                        // Taps on empty cells after the last date are ignored.
                        if(index < pointInfos.size()){
                            selectedDate = pointInfos.get(index).date;
                            // The cell size is unchanged, so rebuilding the infos without a layout
                            // pass is enough to move the selection.
                            initCalendarPointInfo();
                            postInvalidateOnAnimation();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // The previous copy is recycled before it is replaced, so only one obtained event
                // is held at a time.
                if (previousTouchEvent != null) {
                    previousTouchEvent.recycle();
                }
                previousTouchEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Returning true for every action keeps the view receiving the ACTION_UP that follows an
        // ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // draw weekly title
        for (TitlePointInfo titlePointInfo : titlePointInfos) {
            canvas.drawText(titlePointInfo.text,
                    titlePointInfo.startPoint.x,
                    titlePointInfo.startPoint.y,
                    titlePaint);
        }

        for (CalendarPointInfo calendarPointInfo : pointInfos) {
            // Selection wins over today; only cells that are neither selected nor today get the
            // month-dependent text color.
            if(calendarPointInfo.isSelected){
                // draw sel circle
                circlePaint.reset();
                circlePaint.setAntiAlias(true);
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(AppUtils.getColor(R.color.appBlack));
                // The radius is half the cell height minus 2dp: with a cell 100 px high and a 4 px
                // margin, the radius is 46 px, leaving a gap inside the cell.
                canvas.drawCircle(calendarPointInfo.point.x, calendarPointInfo.point.y, ((float) cellHeight / 2) - DimenUtils.dp2px(getContext(), 2),circlePaint);
                circlePaint.setTextSize(AppUtils.getDimension(R.dimen.textSize_m));
                circlePaint.setColor(AppUtils.getColor(R.color.white));
                canvas.drawText(calendarPointInfo.dayText,
                        calendarPointInfo.textPoint.x,
                        calendarPointInfo.textPoint.y,
                        circlePaint);
            }else if(calendarPointInfo.isToday){
                // draw today circle
                circlePaint.reset();
                circlePaint.setAntiAlias(true);
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setColor(AppUtils.getColor(R.color.white));
                canvas.drawCircle(calendarPointInfo.point.x, calendarPointInfo.point.y, ((float) cellHeight / 2) - DimenUtils.dp2px(getContext(), 2),circlePaint);
                // This black color is kept after the outline is drawn, so the day text below is
                // also drawn in black.
                circlePaint.setColor(AppUtils.getColor(R.color.appBlack));
                circlePaint.setStyle(Paint.Style.STROKE);
                circlePaint.setStrokeWidth(DimenUtils.dp2px(getContext(), 1));
                canvas.drawCircle(calendarPointInfo.point.x, calendarPointInfo.point.y, ((float) cellHeight / 2) - DimenUtils.dp2px(getContext(), 2),circlePaint);
                // The style returns to fill so the text is drawn solid rather than outlined.
                circlePaint.setStrokeWidth(0);
                circlePaint.setStyle(Paint.Style.FILL);
                circlePaint.setTextSize(AppUtils.getDimension(R.dimen.textSize_m));
                canvas.drawText(calendarPointInfo.dayText,
                        calendarPointInfo.textPoint.x,
                        calendarPointInfo.textPoint.y,
                        circlePaint);
            }else{
                // draw date
                mPaint.setColor(AppUtils.getColor(calendarPointInfo.isCurrentMonth ? R.color.textColorBlack:R.color.textColorHint));
                canvas.drawText(calendarPointInfo.dayText,
                        calendarPointInfo.textPoint.x,
                        calendarPointInfo.textPoint.y,
                        mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid is rebuilt while the flag is raised or when the cell size changes. Later
        // measures reuse the cached points.
        if (initFlag || cellWidth != getMeasuredWidth() / 7 || cellHeight != getMeasuredHeight() / 7) {
            cellWidth = getMeasuredWidth() / 7;
            cellHeight = getMeasuredHeight() / 7;

            // Returning before initFlag is cleared makes the next measure try again.
            if (cellWidth == 0 || cellHeight == 0) {
                return;
            }
            initFlag = false;
            // title 正常（全部维持中间位置）
            titlePointInfos.clear();
            // With seven titles, i / 7 is always 0, so every label sits in the first row; widths
            // come from mPaint, which has the same text size as titlePaint.
            for (int i = 0, size = titles.length; i < size; i++) {
                float measureText = mPaint.measureText(titles[i]);
                CalendarPoint titlePoint = new CalendarPoint(
                        i % 7 * cellWidth + (cellWidth / 2) - measureText / 2,
                        (i / 7) * cellHeight + cellHeight / 2 + Math.abs((mPaint.ascent() + mPaint.descent())) / 2);
                titlePointInfos.add(new TitlePointInfo(titlePoint, titles[i]));
            }
            // Dates are laid out only after the cell size is known, which is the precondition
            // initCalendarPointInfo checks.
            initCalendarPointInfo();
        }
    }
}
