/*
 * Tracks the focus point of pointer events and reports when a scroll starts. onPointerDown takes a
 * pointer-down event as the baseline, tracks it and asks shouldStartScroll whether scrolling
 * begins. onPointerUp tracks the lifting event, calls onScrollStart if scrolling never began, then
 * resets. trackMove measures delta and totalOffset against previousEvent, which must be set before
 * it runs.
 */
package app.crashreport.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * <p>
 * Detects ScrollGesture
 */
public class ScrollGestureDetector extends BaseTouchDetector {
	/**
	 * zero
	 */
    public static final PointF ZERO = new PointF();
    /**
     * scroll listener
     */
    public final ScrollListener listener;
    /**
     * Running sum of deltas, cleared by reset.
     */
    public PointF totalOffset = new PointF();
    /**
     * offset from last scroll done
     */
    public PointF delta = new PointF();
    /**
     * current scroll point
     */
    public PointF currentFocus;
    /**
     * previous scroll point
     */
    public PointF previousFocus;
    /**
     * is in scrolling state
     */
    public boolean scrolling;

    public ScrollGestureDetector(Context context, ScrollListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void reset() {
        super.reset();
        this.scrolling = false;
        totalOffset.x = 0;
        delta.x = 0;
        totalOffset.y = 0;
        delta.y = 0;
    }

    @Override
    public void onPointerUp(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_UP:
                trackMove(event);
                // Only a gesture that never entered scrolling reports onScrollStart here. The case
                // then falls through, so the detector resets after either action.
                if (!scrolling) {
                    listener.onScrollStart(this);
                }
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
    }

    @Override
    public void onPointerDown(int actionCode, MotionEvent event, int index, int actionIndex) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Each new pointer restarts tracking from a copy of this event, so this trackMove
                // gives a zero delta.
                reset();
                previousEvent = MotionEvent.obtain(event);
                lastEventTime = 0;
                trackMove(event);
                // When no scroll starts, a DefaultScrollListener is asked whether it can scroll.
                scrolling = shouldStartScroll(event, index, actionIndex);
                if (!scrolling) {
                    if (listener instanceof DefaultScrollListener) {
                        ((DefaultScrollListener) listener).canScroll(this);
                    }
                    consumed = true;
                }
        }
    }

    @Override
    public void trackMove(MotionEvent event) {
        super.trackMove(event);
        final MotionEvent previousEvent = this.previousEvent;

        previousFocus = BaseGestureDetector.getFocus(previousEvent);
        currentFocus = BaseGestureDetector.getFocus(event);

        // A change in pointer count forces a zero delta. Otherwise, for example, a previous focus
        // of (100, 200) and a current one of (110, 195) give a delta of (10, -5), which is added
        // to totalOffset.
        boolean pointerCountChanged = previousEvent.getPointerCount() != event.getPointerCount();

        delta = pointerCountChanged ? ZERO
                : new PointF(currentFocus.x - previousFocus.x,
                currentFocus.y - previousFocus.y);
        totalOffset.x += delta.x;
        totalOffset.y += delta.y;
    }

    public interface ScrollListener {
        /**
         * scrolling starts.
         *
         * @param detector ScrollGesture
         */
        void onScrollStart(ScrollGestureDetector detector);
    }

    public static class DefaultScrollListener implements ScrollListener {
        /**
         * Always allows scrolling, and onScrollStart does nothing.
         */
        public boolean canScroll(ScrollGestureDetector detector) {
            return true;
        }

        @Override
        public void onScrollStart(ScrollGestureDetector detector) {
        }
    }
}
