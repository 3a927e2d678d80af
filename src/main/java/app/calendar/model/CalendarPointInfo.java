/*
 * Describes one day cell of a calendar: the constructor derives the day-of-month label, the today
 * flag, the selected flag and the current-month flag from the given dates, while point and
 * textPoint start at the origin as public mutable positions. Equality and hashing use only date,
 * currentMonth and selectedDate, so the derived fields and positions never affect them.
 */
package app.calendar.model;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

public final class CalendarPointInfo {
    public final Date date;
    public final int currentMonth;
    public final Date selectedDate;
    public String dayText;
    public CalendarPoint point;
    public CalendarPoint textPoint;
    public boolean isCurrentMonth;
    public boolean isSelected;
    public boolean isToday;

    public CalendarPointInfo(final Date date, final int currentMonth, final Date selectedDate)  {

        // A null date is rejected with an exception before any field is set.
        if (date == null) {

            Intrinsics.checkNotNullParameter(null, "date");
            throw null;

        } else {


            this.date = date;
            this.currentMonth = currentMonth;
            this.selectedDate = selectedDate;
            this.dayText = "";
            this.point = new CalendarPoint(0f, 0f);
            this.textPoint = new CalendarPoint(0f, 0f);
            final Calendar calendarCalDay = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(calendarCalDay, "calendarCalDay");
            calendarCalDay.setTime(this.date);
            // Calendar field 5 is DAY_OF_MONTH, so the 3rd of any month gives the label "3".
            this.dayText = String.valueOf(calendarCalDay.get(5));

            final Calendar now = Calendar.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance()");
            // The today check runs once against the clock at construction time; an object kept
            // past midnight keeps its old flag and label.
            this.isToday = AppUtils.isSameDay(now, calendarCalDay);
            if (this.isToday) {
                this.dayText = "今";
            }

            // With no selected date, isSelected stays at its default of false.
            if (selectedDate != null) {
                final Calendar selectedDay = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(selectedDay, "selectedDay");
                selectedDay.setTime(selectedDate);
                this.isSelected = AppUtils.isSameDay(calendarCalDay, selectedDay);
            }

            // Calendar field 2 is the zero-based MONTH, so currentMonth must use the same base: 0
            // for January, 11 for December.
            this.isCurrentMonth = this.currentMonth == calendarCalDay.get(2);
        }
    }


    public String toString() {

        return "CalendarPointInfo(date=" + this.date + ", currentMonth=" + this.currentMonth + ", selectedDate=" + this.selectedDate + ")"
                ;
    }
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof CalendarPointInfo) {
                CalendarPointInfo that = (CalendarPointInfo)other;
                if (Intrinsics.areEqual(this.date, that.date) && this.currentMonth == that.currentMonth && Intrinsics.areEqual(this.selectedDate, that.selectedDate)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }



    public int hashCode() {
        int result = this.date != null ? this.date.hashCode() : 0;
        result = result * 31 + Integer.hashCode(this.currentMonth);

        return result * 31 + (this.selectedDate != null ? this.selectedDate.hashCode() : 0);
    }


}
