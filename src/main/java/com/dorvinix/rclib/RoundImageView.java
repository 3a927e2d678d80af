/*
 * Image view that draws its image into an offscreen bitmap, erases a wedge outside a quarter
 * circle at each corner whose radius is positive, and then draws that bitmap onto the view canvas.
 * The four corner radii are read from attributes in the constructor and shared with onDraw, which
 * rebuilds the corner paths on every frame. clearPaint does the erasing through DST_OUT, while
 * bitmapPaint draws the result with default blending.
 */
package com.dorvinix.rclib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    /**
     * Corner radii in pixels; a corner whose radius is 0 is left square.
     */
    public int topLeftRadius;
    public int bottomLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;

    public Path topLeftPath = new Path();
    public Path bottomLeftPath = new Path();
    public Path bottomRightPath = new Path();
    public Path topRightPath = new Path();

    /**
     * Under DST_OUT only the alpha of clearPaint matters; being opaque, it erases the covered
     * pixels completely.
     */
    public Paint clearPaint = new Paint();
    public Paint bitmapPaint;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearPaint.setColor(0xFFFFFFFF);
        clearPaint.setAntiAlias(true);

        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        int radius = ta.getDimensionPixelOffset(R.styleable.RoundImageView_rc_round_corner, 0);
        topLeftRadius = ta.getDimensionPixelOffset(R.styleable.RoundImageView_rc_round_leftUp, 0);
        bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.RoundImageView_rc_round_leftDown, 0);
        topRightRadius = ta.getDimensionPixelOffset(R.styleable.RoundImageView_rc_round_rightUp, 0);
        bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.RoundImageView_rc_round_rightDown, 0);
        // With no radius attribute set at all, every corner falls back to 20 pixels.
        if (radius == 0 && topLeftRadius == 0 && bottomLeftRadius == 0 && topRightRadius == 0 && bottomRightRadius == 0) {
            radius = 20;
        }
        // A positive uniform radius overrides all per-corner values; e.g. corner 0 with leftUp 8
        // keeps 8 on the top-left and 0 elsewhere.
        if (radius > 0) {
            topLeftRadius = bottomLeftRadius = topRightRadius = bottomRightRadius = radius;
        }
        ta.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A new bitmap the size of the view is allocated on each frame, so the view needs a
        // positive width and height when drawn; the image is drawn into it first.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        super.onDraw(canvas1);
        // Each corner wedge is cut out of the offscreen bitmap with the DST_OUT paint
        if (topLeftRadius > 0) {
            topLeftPath.reset();
            // The wedge runs from r down the left edge, up to the corner, along the top to r, then
            // arcTo follows the circle centred at (r, r) back to the start, enclosing the area
            // between corner and arc.
            topLeftPath.moveTo(0, topLeftRadius);
            topLeftPath.lineTo(0, 0);
            topLeftPath.lineTo(topLeftRadius, 0);
            topLeftPath.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            topLeftPath.close();
            canvas1.drawPath(topLeftPath, clearPaint);
        }
        if (topRightRadius > 0) {
            topRightPath.reset();
            topRightPath.moveTo(getWidth(), topRightRadius);
            topRightPath.lineTo(getWidth(), 0);
            topRightPath.lineTo(getWidth() - topRightRadius, 0);
            // Same wedge mirrored: the arc sweeps clockwise from (width - r, 0) to (width, r).
            topRightPath.arcTo(new RectF(getWidth() - topRightRadius * 2, 0, getWidth(), topRightRadius * 2), -90, 90);
            topRightPath.close();
            canvas1.drawPath(topRightPath, clearPaint);
        }
        if (bottomLeftRadius > 0) {
            bottomLeftPath.reset();
            bottomLeftPath.moveTo(0, getHeight() - bottomLeftRadius);
            bottomLeftPath.lineTo(0, getHeight());
            bottomLeftPath.lineTo(bottomLeftRadius, getHeight());
            bottomLeftPath.arcTo(new RectF(0, getHeight() - bottomLeftRadius * 2, bottomLeftRadius * 2, getHeight()), 90, 90);
            bottomLeftPath.close();
            canvas1.drawPath(bottomLeftPath, clearPaint);
        }
        if (bottomRightRadius > 0) {
            bottomRightPath.reset();
            bottomRightPath.moveTo(getWidth() - bottomRightRadius, getHeight());
            bottomRightPath.lineTo(getWidth(), getHeight());
            bottomRightPath.lineTo(getWidth(), getHeight() - bottomRightRadius);
            // The bottom corners repeat the pattern with arcs starting at 90 and 0 degrees, each
            // arc beginning where the previous line ended.
            bottomRightPath.arcTo(new RectF(getWidth() - bottomRightRadius * 2, getHeight() - bottomRightRadius * 2, getWidth(), getHeight()), 0, 90);
            bottomRightPath.close();
            canvas1.drawPath(bottomRightPath, clearPaint);
        }
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is recycled right after being drawn, since a new one is created on the next
        // frame.
        bitmap.recycle();
    }
}
