// Stand-in for happy-bubble (com.github.xujiaji), not served: a rounded bubble with a pointer on one side.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int bubbleRadius;
    private int lookLength;
    /** The side the pointer is on. */
    private BubbleDialog.Position look = BubbleDialog.Position.TOP;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
    }

    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        setPadding(0, look == BubbleDialog.Position.TOP ? lookLength : 0, 0, look == BubbleDialog.Position.BOTTOM ? lookLength : 0);
    }

    void setLook(BubbleDialog.Position look) {
        this.look = look;
        setLookLength(lookLength);
        invalidate();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = look == BubbleDialog.Position.TOP ? lookLength : 0;
        float bottom = getHeight() - (look == BubbleDialog.Position.BOTTOM ? lookLength : 0);
        canvas.drawRoundRect(new RectF(0, top, getWidth(), bottom), bubbleRadius, bubbleRadius, paint);
        float middle = getWidth() / 2f;
        path.reset();
        // Any side but TOP draws the pointer at the bottom, and padding goes only top or bottom;
        // happy-bubble draws LEFT and RIGHT pointers on those sides.
        if (look == BubbleDialog.Position.TOP) {
            path.moveTo(middle - lookLength, top);
            path.lineTo(middle, 0);
            path.lineTo(middle + lookLength, top);
        } else {
            path.moveTo(middle - lookLength, bottom);
            path.lineTo(middle, getHeight());
            path.lineTo(middle + lookLength, bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
