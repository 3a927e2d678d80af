/*
 * Turns one-finger drags into map pan messages. onActionEvent and onPointerAction both feed
 * trackMove, which compares each event with the stored previousEvent to set delta and add it to
 * totalOffset. On a move, the listener must be a MapGestureHandler.GestureCallbacks; its handler's
 * lock, suspension flag, move counter and map delegate decide whether a message is posted. A down
 * or pointer-down event must come first so previousEvent exists, and up or cancel ends the move
 * and resets.
 */
package app.crashreport.core;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.autonavi.base.ae.gmap.gesture.EAMapPlatformGestureInfo;
import com.autonavi.base.amap.mapcore.message.MoveGestureMapMessage;

public class MoveGestureDetector extends BaseGestureDetector {
    /**
     * zero
     */
    public static final PointF ZERO = new PointF();
    /**
     * move listener
     */
    public final MoveListener listener;
    /**
     * Running sum of the deltas computed by trackMove.
     */
    public PointF totalOffset = new PointF();
    /**
     * move delta
     */
    public PointF delta = new PointF();
    /**
     * current move point
     */
    public PointF currentFocus;
    /**
     * previous move point
     */
    public PointF previousFocus;

    public MoveGestureDetector(Context context, MoveListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onActionEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_MOVE:
                trackMove(event);
                // Below a span ratio of 0.67 the move is tracked but not sent, and previousEvent
                // is kept.
                if (currentSpan / initialSpan > 0.67f) {
                    // With two or more pointers this returns, so only one-finger drags pan the
                    // map.
                    if (event.getPointerCount() > 1) {
                        return;
                    }
                    // The cast throws ClassCastException for any other MoveListener.
                    MapGestureHandler.GestureCallbacks callbacks = (MapGestureHandler.GestureCallbacks) listener;
                    MapGestureHandler handler = callbacks.handler;
                    // stays true unless the move was too small to be passed on to the map
                    boolean processed = true;
                    // While locked nothing is posted, but processed stays true, so previousEvent
                    // advances and the locked movement is dropped.
                    if (!handler.gestureLocked) {
                        boolean canScroll;
                        try {
                            canScroll = handler.mapDelegate.getUiSettings().isScrollGesturesEnabled()
                                    && !handler.moveSuspended;
                        } catch (Throwable e) {
                            ErrorReporter.report(e, "GLMapGestrureDetector", "onMove");
                            e.printStackTrace();
                            canScroll = false;
                        }
                        if (canScroll) {
                            EAMapPlatformGestureInfo info = callbacks.gestureInfo;
                            info.mGestureState = 2;
                            info.mGestureType = 3;
                            info.mLocation = new float[]{currentEvent.getX(), currentEvent.getY()};
                            int engineId = handler.mapDelegate.getEngineIDWithGestureInfo(callbacks.gestureInfo);
                            // the first move of a gesture needs a larger offset
                            float threshold = 1.0f;
                            if (handler.moveCount == 0) {
                                threshold = 4.0f;
                            }
                            // Example: on the first move a delta of (3, -2) is under 4 on both
                            // axes, so nothing is sent and previousEvent is kept. The next delta
                            // is then measured from that older event, so small moves add up until
                            // one axis passes the threshold.
                            if (Math.abs(delta.x) > threshold || Math.abs(delta.y) > threshold) {
                                // Running animations on that engine are cleared before the
                                // gesture's first pan message.
                                if (handler.moveCount == 0) {
                                    handler.mapDelegate.getGLMapEngine().clearAnimations(engineId, false);
                                }
                                handler.mapDelegate.addGestureMapMessage(engineId,
                                        MoveGestureMapMessage.obtain(101, delta.x, delta.y));
                                handler.moveCount++;
                            } else {
                                processed = false;
                            }
                        }
                    }
                    // Replacing previousEvent makes the next delta relative to this event.
                    if (processed) {
                        previousEvent.recycle();
                        previousEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((MapGestureHandler.GestureCallbacks) listener).onMoveEnd(this);
                reset();
                break;
        }
    }

    @Override
    public void onPointerAction(int actionCode, MotionEvent event, int index, int actionIndex) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // The copy becomes the new baseline, so the trackMove below yields a zero delta.
                if (previousEvent != null) {
                    previousEvent.recycle();
                }
                previousEvent = MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_MOVE:
                ((MapGestureHandler.GestureCallbacks) listener).onMoveStart(this);
                consumed = true;
                return;
            case MotionEvent.ACTION_DOWN:
                reset();
                previousEvent = MotionEvent.obtain(event);
                lastEventTime = 0;
                break;
            default:
                return;
        }
        trackMove(event);
    }

    @Override
    public void trackMove(MotionEvent event) {
        super.trackMove(event);
        final MotionEvent previousEvent = this.previousEvent;

        currentFocus = BaseGestureDetector.getFocus(event);
        previousFocus = BaseGestureDetector.getFocus(previousEvent);

        // Adding or lifting a finger makes the focus jump, so delta is forced to zero and the
        // baseline is replaced.
        boolean pointerCountChanged = previousEvent.getPointerCount() != event.getPointerCount();

        delta = (pointerCountChanged ? ZERO
                : new PointF(currentFocus.x - previousFocus.x,
                currentFocus.y - previousFocus.y));

        if (pointerCountChanged) {
            previousEvent.recycle();
            this.previousEvent = MotionEvent.obtain(event);
        }
        totalOffset.x += delta.x;
        totalOffset.y += delta.y;
    }

    public interface MoveListener {
    }
}
