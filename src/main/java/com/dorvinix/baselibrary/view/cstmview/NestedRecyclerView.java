/*
 * RecyclerView that decides during each touch gesture whether its parent may take over the touch
 * stream. dispatchTouchEvent keeps the last raw position and running totals of horizontal and
 * vertical travel. At the start of a gesture it blocks parent interception. On every move it lets
 * the parent intercept only once horizontal travel leads vertical travel and also exceeds the
 * lazily loaded touch slop.
 */
package com.dorvinix.baselibrary.view.cstmview;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedRecyclerView extends RecyclerView {
    public static final KProperty[] touchSlopProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NestedRecyclerView.class), "touchSlop", "getTouchSlop()I"))};
    public float dealtX;
    public float dealtY;
    public float lastX;
    public float lastY;
    public final Lazy touchSlop$delegate;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean z;
        ViewParent parent;
        // Despite the names, top holds the raw X coordinate and x holds the raw Y; raw coordinates
        // are relative to the screen rather than to this view.
        float top = ev.getRawX();
        float x = ev.getRawY();
        int action = ev.getAction();
        if (action != 0) {
            if (action == 2) {
                // Travel is summed as absolute steps, so back-and-forth motion still counts: steps
                // of (+5, +1) and (-5, +1) give dealtX 10 and dealtY 2, and with a slop of 8 the
                // parent is then allowed to intercept.
                this.dealtX += Math.abs(top - this.lastX);
                this.dealtY += Math.abs(x - this.lastY);
                if (this.dealtX > this.dealtY && this.dealtX > ((float) getTouchSlop())) {
                    parent = getParent();
                    z = false;
                } else {
                    parent = getParent();
                    z = true;
                }
                parent.requestDisallowInterceptTouchEvent(z);
                this.lastX = top;
                this.lastY = x;
            }
        } else {
            // Action 0 starts a fresh gesture: the totals reset and the parent stays blocked until
            // the move branch decides otherwise.
            this.lastX = top;
            this.lastY = x;
            this.dealtX = 0.0f;
            this.dealtY = 0.0f;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Every event is passed on; other actions only skip the bookkeeping.
        return super.dispatchTouchEvent(ev);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop$delegate = LazyKt.lazy(new NestedRecyclerView$TouchSlopProvider(context));
    }

    private final int getTouchSlop() {
        // The lazy delegate queries ViewConfiguration once, on the first move event, and returns
        // the cached value afterwards.
        return ((Number) this.touchSlop$delegate.getValue()).intValue();
    }

    public NestedRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public NestedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public NestedRecyclerView(Context context) {
        this(context, null, 0, 6, null);
    }
}
