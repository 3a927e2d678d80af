/*
 * Mutable float x/y pair with value equality; because equals and hashCode read the current fields,
 * moving a point already held in a hash set hides it there.
 */
package app.calendar.model;

public final class CalendarPoint {
    public float x;
    public float y;

    public CalendarPoint(final float x, final float y)  {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof CalendarPoint) {
                CalendarPoint that = (CalendarPoint)other;
                // Float.compare makes NaN equal NaN and 0.0f differ from -0.0f, consistent with
                // Float.hashCode.
                if (Float.compare(this.x, that.x) == 0 && Float.compare(this.y, that.y) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Float.hashCode(this.x) * 31 + Float.hashCode(this.y);
    }

    public String toString() {
        return "CalendarPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
