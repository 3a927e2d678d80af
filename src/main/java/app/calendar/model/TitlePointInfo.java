/*
 * Holds a title's start point and text with value equality; the constructor rejects a null point
 * or null text with an exception.
 */
package app.calendar.model;

import kotlin.jvm.internal.Intrinsics;

public final class TitlePointInfo {
    public final CalendarPoint startPoint;
    public final String text;

    public TitlePointInfo(final CalendarPoint startPoint, final String text)  {

        if (startPoint == null) {

            Intrinsics.checkNotNullParameter(null, "startPoint");
            throw null;

        } else if (text == null) {

            Intrinsics.checkNotNullParameter(null, "text");
            throw null;

        } else {

            this.startPoint = startPoint;
            this.text = text;
        }
    }

    @Override
    public String toString() {
        return "TitlePointInfo(startPoint=" + this.startPoint + ", text=" + this.text + ")";
    }
    public boolean equals(final Object other) {

        final boolean sameType;
        if (this != other) {
            if (other instanceof TitlePointInfo) {
                sameType = true;
            } else {
                sameType = false;
            }

            if (sameType) {
                TitlePointInfo that = (TitlePointInfo) other;
                // Point comparison goes through CalendarPoint.equals, so two titles with the same
                // coordinates and text are equal even when they hold different point objects.
                if (Intrinsics.areEqual(this.startPoint, that.startPoint) && Intrinsics.areEqual(this.text, that.text)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The hash is the startPoint hash times 31 plus the text hash; since CalendarPoint hashes its
     * mutable x and y, moving the shared startPoint changes this hash too.
     */
    public int hashCode() {
        CalendarPoint start = this.startPoint;
        int result = start != null ? start.hashCode() : 0;
        final String value = this.text;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }
}
