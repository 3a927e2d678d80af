/*
 * Draws a record button as a filled disc inside a grey ring, with a green arc that shows progress.
 * Touch drives two states. A press in Normal grows the disc toward 1.2, switches to Recording and
 * calls onRecordStart. A release or cancel in Recording switches back and calls onRecordStop.
 * reset empties the arc and animates the disc back to 1.
 */
package com.dorvinix.baselibrary.view.cstmview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.base.ui.widget.RecordButtonAnimListener;
import app.base.ui.widget.RecordButtonState;
import app.base.ui.widget.RecordButtonUpdateListener;

/**
 * Press-and-hold record button: held, it grows and records while the ring fills with the progress;
 * let go, it stops. reset() shrinks it back and empties the ring.
 */
public class RecordButton extends View {
    public RecordButtonState state = RecordButtonState.Normal;
    /** Scale of the inner disc, animated between 1 and 1.2. */
    public float animateValue = 1F;
    private float progress;
    private RecordListener recordListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    /** @param progress the share of the longest take recorded so far, 0 to 1 */
    public void setProgress(float progress) {
        // Values above 1 are capped, so the arc never sweeps past a full circle.
        this.progress = Math.min(1F, progress);
        invalidate();
    }

    public void reset() {
        progress = 0F;
        animate(1F);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on the down while not Normal declines the gesture, so its later
                // up does not reach this view.
                if (state != RecordButtonState.Normal) {
                    return false;
                }
                // The animation starts from the current scale, so a press during the shrink grows
                // from where the disc is.
                ValueAnimator grow = ValueAnimator.ofFloat(animateValue, 1.2F);
                grow.addUpdateListener(new RecordButtonUpdateListener(this));
                grow.start();
                state = RecordButtonState.Recording;
                if (recordListener != null) {
                    recordListener.onRecordStart();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RecordButtonState.Recording) {
                    state = RecordButtonState.Normal;
                    if (recordListener != null) {
                        recordListener.onRecordStop();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void animate(float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(animateValue, to);
        animator.addUpdateListener(new RecordButtonUpdateListener(this));
        animator.addListener(new RecordButtonAnimListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        // The ring sits at 80% of the smaller half-side. For example, a 100x120 view gives cx 50,
        // cy 60 and radius 40.
        float radius = Math.min(cx, cy) * 0.8F;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(state == RecordButtonState.Recording ? Color.RED : Color.WHITE);
        // At scale 1.2 the disc is 70% of the ring radius, and at 1 it is that divided by 1.2.
        // With radius 40 it is 28 at full size and about 23.3 at rest.
        canvas.drawCircle(cx, cy, radius * 0.7F * animateValue / 1.2F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius * 0.15F);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.GREEN);
        ring.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc starts at 12 o'clock (-90 degrees) and sweeps clockwise; progress 0.25 draws a
        // quarter circle, 90 degrees.
        canvas.drawArc(ring, -90F, 360F * progress, false, paint);
    }
}
