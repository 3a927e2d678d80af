package com.dorvinix.baselibrary.view.cstmview;

import app.base.ui.widget.RecordStateMarker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.tencent.ugc.TXUGCRecord;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity;
import com.dorvinix.baselibrary.view.act.TxVideoRecordActivity.TxVideoRecordActivityZoomListener;

/*
* 缩放控件监听类
* */
public final class ScaleDetectorView extends View implements
        ScaleGestureDetector.OnScaleGestureListener {
    /**
     * 手势缩放的逻辑处理工具类
     */
    public final ScaleGestureDetector scaleGestureDetector;
    /**
     * 传递缩放比到Activity层的接口
     */
    public RecordStateMarker scaleListener;


    public ScaleDetectorView(Context context) {
        this(context, null);
    }

    public ScaleDetectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleDetectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //为控件添加手势缩放的逻辑处理
        scaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    /**
     * 为控件添加触控监听，将事件传递给 scaleGestureDetector
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scaleGestureDetector.onTouchEvent(event);
    }

    /**
     * Responds to scaling events for a gesture in progress.
     * Reported by pointer motion.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return Whether or not the detector should consider this event
     * as handled. If an event was not handled, the detector
     * will continue to accumulate movement until an event is
     * handled. This can be useful if an application, for example,
     * only wants to update scaling factors if the change is
     * greater than 0.01.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (this.scaleListener != null) {
            // Only a TxVideoRecordActivityZoomListener works here; any other RecordStateMarker
            // throws ClassCastException on the first pinch.
            TxVideoRecordActivityZoomListener zoomListener = (TxVideoRecordActivityZoomListener) this.scaleListener;
            // No zoom is applied while the activity's current state is 2.
            if (TxVideoRecordActivity.getCurrentState(zoomListener.this0) != 2) {
                TXUGCRecord mTXCameraRecord = zoomListener.this0.getMTXCameraRecord2();
                int maxZoom = mTXCameraRecord.getMaxZoom();
                //maxZoom 不为 0, 表示支持缩放
                if (maxZoom != 0){
                    // 与上次记录的比例因子之差累加到缩放进度上，并限制在 [0, 1]
                    float diff = detector.getScaleFactor() - zoomListener.this0.scaleFactor;
                    // Progress carries over between gestures, so each pinch continues from the
                    // zoom already set.
                    zoomListener.this0.lastScaleFactor += diff;
                    // The factor is stored before clamping, so the next diff is measured from the
                    // real finger position even when progress is pinned at 0 or 1.
                    TxVideoRecordActivity.setScaleFactor(zoomListener.this0, detector.getScaleFactor()); //更新比例因子
                    if (zoomListener.this0.lastScaleFactor < 0) {
                        zoomListener.this0.lastScaleFactor = 0.0F;
                    }

                    if (zoomListener.this0.lastScaleFactor > 1) {
                        zoomListener.this0.lastScaleFactor = 1.0F;
                    }


                    // Maps progress in [0, 1] to a zoom level, e.g. 0.37 with maxZoom 8 gives
                    // round(2.96) = 3.
                    int incrementFactor = Math.round(zoomListener.this0.lastScaleFactor * (float)maxZoom);
                    zoomListener.this0.getMTXCameraRecord2().setZoom(incrementFactor);
                }


            }

        }
        // Returning false leaves events unhandled, so getScaleFactor() keeps measuring from the
        // gesture's start; the stored factor then makes the diff the change since the previous
        // event. Returning true would make each factor relative to the last event and break that
        // subtraction.
        return false;
    }

    /**
     * 处理首次检测到缩放事件时要做的事
     * <p>
     * Responds to the beginning of a scaling gesture. Reported by
     * new pointers going down.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     * @return Whether or not the detector should continue recognizing
     * this gesture. For example, if a gesture is beginning
     * with a focal point outside of a region where it makes
     * sense, onScaleBegin() may return false to ignore the
     * rest of the gesture.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        if (this.scaleListener != null) {
            TxVideoRecordActivityZoomListener zoomListener = (TxVideoRecordActivityZoomListener) this.scaleListener;
            if (TxVideoRecordActivity.getCurrentState(zoomListener.this0) != 2) {
                // Records the starting factor so the first onScale diff is measured from the
                // gesture's start, not from the previous gesture's last value.
                TxVideoRecordActivity.setScaleFactor(zoomListener.this0, detector.getScaleFactor());
            }
        }
        // The gesture is always accepted, and onScale checks the state again on every event.
        return true;
    }

    /**
     * 当缩放手势结束时调用此方法，被缩放手势捕获处理
     * <p>
     * Responds to the end of a scale gesture. Reported by existing
     * pointers going up.
     * <p>
     * Once a scale has ended, {@link ScaleGestureDetector#getFocusX()}
     * and {@link ScaleGestureDetector#getFocusY()} will return focal point
     * of the pointers remaining on the screen.
     *
     * @param detector The detector reporting the event - use this to
     *                 retrieve extended info about event state.
     */
    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }


    public final RecordStateMarker getScaleListener() {
        return this.scaleListener;
    }

    public final void setScaleListener(RecordStateMarker listener) {
        this.scaleListener = listener;
    }
}
