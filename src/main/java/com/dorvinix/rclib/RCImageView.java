/*
 * Image view that masks its drawable to a circle or a rounded rectangle and strokes an optional
 * border around it. Type 0 selects the circle and any other stored value the rounded rectangle.
 * onMeasure derives width, height and radius, onSizeChanged then builds the layer and border
 * rectangles from those fields, and onDraw uses all of them. The drawable is shrunk toward the
 * centre by the border width inside an offscreen layer and masked there with a Porter-Duff mode
 * that depends on the API level. The border is stroked after the layer is restored, and the
 * setters change the shared fields and trigger a redraw or a new layout.
 */
package com.dorvinix.rclib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RCImageView extends AppCompatImageView {
    /**
     * layerRect bounds the offscreen layer and the rounded mask; borderRect is the rectangle the
     * rounded border stroke follows, inset by half the border width so the whole stroke stays
     * inside the view.
     */
    public RectF borderRect, layerRect;
    /**
     * radius is the mask radius derived in onMeasure or the setters; borderRadius is the
     * configured corner radius in pixels.
     */
    public float radius, borderRadius;
    public int borderWidth, borderColor;
    public int type;
    public Path clipPath = new Path(), outsidePath;
    public Xfermode xfermode;
    /**
     * Measured size cached by onMeasure; the other callbacks read these instead of their own size
     * arguments.
     */
    public int width, height;
    public Paint paint;

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when attributes are absent: corner radius 10 pixels, type 1 (rounded
        // rectangle), no border, white border colour.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RCImageView);
        borderRadius = array.getDimension(R.styleable.RCImageView_rc_borderRadius, 10);
        type = array.getInt(R.styleable.RCImageView_rc_type, 1);
        borderWidth = array.getDimensionPixelOffset(R.styleable.RCImageView_rc_borderWidth, 0);
        borderColor = array.getColor(R.styleable.RCImageView_rc_borderColor, Color.WHITE);
        array.recycle();

        borderRect = new RectF();
        layerRect = new RectF();
        paint = new Paint();
        clipPath = new Path();
        // Up to API 27 the content is masked with DST_IN; later versions cut away the outside with DST_OUT
        if (Build.VERSION.SDK_INT <= 27) {
            xfermode = (new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        } else {
            xfermode = (new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // outsidePath will hold the view rectangle minus the shape, so it is only created for
            // the DST_OUT branch.
            outsidePath = new Path();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reads the width and height cached by onMeasure, which runs before layout; e.g. width
        // 100, height 60 and border 4 give borderRect 2,2,98,58.
        if (type != 0) {
            borderRect.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
        }
        if (type == 0) {
            // For the circle the layer is the square of side 2*radius centred in the view, which
            // covers the whole view because onMeasure made width equal height.
            layerRect.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        } else {
            layerRect.set(0, 0, width, height);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (type == 0) {
            // Circle mode forces a square: with 200 by 150 available, width and height become 150
            // and radius 75, and the specs passed on carry the reduced size with their original
            // modes.
            width = height = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            radius = width / 2f;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width,
                    MeasureSpec.getMode(widthMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.getMode(heightMeasureSpec));
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
            // Rounded mode subtracts half the stroke so the mask edge meets the middle of the
            // border: corner radius 10 with border 4 gives radius 8.
            radius = borderRadius - borderWidth / 2f;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Only the configured attributes are saved; radius and the rectangles are recomputed from
        // them during measure and size change.
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putInt("state_type", type);
        bundle.putFloat("state_border_radius", borderRadius);
        bundle.putInt("state_border_width", borderWidth);
        bundle.putInt("state_border_color", borderColor);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            type = bundle.getInt("state_type");
            borderRadius = bundle.getFloat("state_border_radius");
            borderWidth = bundle.getInt("state_border_width");
            borderColor = bundle.getInt("state_border_color");
        } else {
            // States that are not a Bundle are passed to the superclass unchanged.
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        int saveType = Canvas.ALL_SAVE_FLAG;
        // Everything up to restore() is drawn into an offscreen layer bounded by layerRect, so the
        // mask only alters the image pixels and not what is already behind the view.
        canvas.saveLayer(layerRect, null, saveType);
        // Shrinks the drawing about the centre by the border width on each side, e.g. width 100
        // and border 4 give a factor of 0.92; the mask drawn below is scaled the same way.
        canvas.scale(
                (width - 2 * borderWidth) * 1.0f / width,
                (height - 2 * borderWidth) * 1.0f / height,
                width / 2f,
                height / 2f
        );
        super.onDraw(canvas);
        // paint is reset because the previous frame left it configured as a border stroke.
        paint.reset();
        clipPath.reset();
        if (type == 0) {
            clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        } else {
            clipPath.addRoundRect(layerRect, radius, radius, Path.Direction.CCW);
        }
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        // DST_IN keeps image pixels only where the shape is drawn; DST_OUT erases them where the
        // outside path, the layer rectangle minus the shape, is drawn.
        Path p = null;
        if (Build.VERSION.SDK_INT <= 27) {
            p = clipPath;
        } else {
            outsidePath.reset();
            outsidePath.addRect(layerRect, Path.Direction.CCW);
            if (Build.VERSION.SDK_INT >= 26) {
                outsidePath.op(clipPath, Path.Op.DIFFERENCE);
                p = outsidePath;
            }
        }
        canvas.drawPath(p, paint);
        paint.setXfermode(null);
        // Restoring composites the masked layer onto the view canvas and drops the scale, so the
        // border below is drawn at full size.
        canvas.restore();
        if (borderWidth > 0) {
            if (type == 0) {
                // Pulling the circle in by half the stroke keeps the whole stroke inside the view:
                // radius 50 with border 6 centres the stroke at 47, spanning 44 to 50.
                float rr = this.radius - borderWidth / 2f;
                setupBorderPaint(borderWidth, borderColor);
                clipPath.addCircle(width / 2f, height / 2f, rr, Path.Direction.CCW);
                canvas.drawPath(clipPath, paint);
            } else {
                // The rounded border uses borderRadius directly on borderRect, which onSizeChanged
                // and setBorderWidth keep inset by half the stroke.
                float rr = borderRadius;
                int color = borderColor;
                RectF rect = borderRect;
                int strokeWidth = borderWidth;
                setupBorderPaint(strokeWidth, color);
                clipPath.addRoundRect(rect, rr, rr, Path.Direction.CCW);
                canvas.drawPath(clipPath, paint);
            }
        }
    }

    /**
     * Clears clipPath, which still holds the mask shape, and turns paint into a stroke, so callers
     * add the border shape afterwards.
     */
    public final void setupBorderPaint(int strokeWidth, int borderColor) {
        clipPath.reset();
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int borderColor) {
        if (this.borderColor == borderColor) {
            return;
        }
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderRadius(int borderRadius) {
        // Integer pixels are stored as float; in circle mode only borderRadius changes, since the
        // circle radius comes from the view size.
        float radiusInt = (float) borderRadius;
        if (this.borderRadius == radiusInt) {
            return;
        }
        this.borderRadius = radiusInt;
        if (type != 0) {
            float f = borderWidth / 2f;
            radius = radiusInt - f;
        }
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (this.borderWidth == borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        // layerRect is not touched here; it stays as set on the last size change.
        if (type != 0) {
            radius = borderRadius - borderWidth / 2f;
            borderRect.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f, height - borderWidth / 2f);
        }
        invalidate();
    }

    /**
     * Values other than 0 and 1 are stored as 1, and a new layout is requested because onMeasure
     * recomputes size and radius per type.
     */
    public void setType(int newType) {
        if (this.type != newType) {
            type = newType;
            if (type != 1 && type != 0) {
                type = 1;
            }
            requestLayout();
        }
    }
}
