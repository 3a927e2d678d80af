/*
 * A slider thumb view that shows its drawable as its background, fixed to thumbWidth pixels wide
 * and as tall as its parent allows. hitTest accepts touches up to 15 dp outside its bounds. It
 * keeps its own pressed flag and a tick index for the code that owns it to read.
 */
package app.video.edit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/***************************************************
 * des:滑块标记
 */
public class TickMarkView extends View {
    /**
     * 15 dp in pixels, e.g. 30 px at density 2.
     */
    public final int touchSlop;
    public int thumbWidth;
    public Drawable thumbDrawable;
    public int tickIndex; // Current range index
    public boolean pressed;

    public TickMarkView(Context context, int thumbWidth, Drawable thumbImage) {
        super(context);
        this.thumbWidth = thumbWidth;
        this.thumbDrawable = thumbImage;
        float tSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        this.touchSlop = (int) tSlop;
        setBackgroundDrawable(thumbDrawable);
    }

    /**
     * getHitRect gives parent coordinates, so x and y must be too; left 100 and right 120 with a
     * 30 px slop accept x from 70 to 150.
     */
    public boolean hitTest(int x, int y) {
        Rect r = new Rect();
        getHitRect(r);
        r.left -= touchSlop;
        r.right += touchSlop;
        r.top -= touchSlop;
        r.bottom += touchSlop;
        return r.contains(x, y);
    }

    public int getRangeIndex() {
        return tickIndex;
    }

    @Override
    public boolean isPressed() {
        // Pressed state lives in this field, since setPressed below does not call super.
        return pressed;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is always exactly thumbWidth; height takes the size offered by the parent, forced
        // to exact.
        int widthSize = MeasureSpec.makeMeasureSpec(thumbWidth, MeasureSpec.EXACTLY);
        int heightSize = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);

        super.onMeasure(widthSize, heightSize);

        // Drawable bounds follow the measured size after each measure pass.
        thumbDrawable.setBounds(0, 0, thumbWidth, getMeasuredHeight());
    }

    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setThumbDrawable(Drawable d) {
        // Only the field changes; the next onMeasure sets this drawable's bounds.
        this.thumbDrawable = d;
    }

    public void setThumbWidth(int w) {
        // Takes effect at the next measure pass, which this setter does not request.
        this.thumbWidth = w;
    }

    public void setTickIndex(int index) {
        this.tickIndex = index;
    }
}
