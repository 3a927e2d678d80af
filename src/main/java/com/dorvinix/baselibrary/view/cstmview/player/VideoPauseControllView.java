/*
 * An overlay for a paused video: it inflates a layout with a play button, a bottom bar and a
 * full-screen button, and passes clicks on them to a listener. It passes touches to a gesture
 * detector that is built on first use. The constructor reads the show_full_screen attribute, and
 * onFinishInflate then applies it. setPauseStatus and setPlayingStatus switch the pauseStatus flag
 * and show or hide the child views, which are looked up through findCachedViewById. Clicks are
 * ignored until setOnControllerListener supplies a listener.
 */
package com.dorvinix.baselibrary.view.cstmview.player;

import app.ui.cstmview.dialog.floating.PlayerGestureListener;
import app.common.util.DimenUtils;
import kotlin.LazyKt;
import com.dorvinix.baselibrary.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import kotlin.reflect.KProperty;

/**
 * 视频暂停时的控制View
 */
public final class VideoPauseControllView extends RelativeLayout{
    /**
     * Holds a reflective reference to the gestureDetector property; getGestureDetector reads entry
     * 0.
     */
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(VideoPauseControllView.class),
            "gestureDetector", "getGestureDetector()Landroid/view/GestureDetector;"))};

    /**
     * Stays null until setOnControllerListener is called, and both click handlers check for null
     * first.
     */
    public OnVideoPauseControllViewListener controllerListener;

    /*布局播放暂停状态*/
    public boolean pauseStatus;

    /*全屏功能是否显示*/
    public boolean showFullScreen;

    /*子View缓存*/
    public HashMap findViewCache;

    /*手势识别*/
    public final Lazy gestureDetector$delegate = LazyKt.lazy((Function0) (new Function0<GestureDetector>() {
        // Runs on the first touch, not in the constructor, and hands this view to
        // PlayerGestureListener.
        @Override public GestureDetector invoke() {
            return new GestureDetector(VideoPauseControllView.this.getContext(), new PlayerGestureListener(VideoPauseControllView.this));
        }
    }));

    public VideoPauseControllView(Context context){
        this(context,null);
    }

    public VideoPauseControllView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VideoPauseControllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes the layout's children direct children here, so
        // findCachedViewById can locate them.
        LayoutInflater.from(context).inflate(R.layout.video_controller_pause,this, true);
        // Animates the visibility changes made by setPauseStatus and setPlayingStatus.
        setLayoutTransition(new LayoutTransition());
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoPauseControllView, defStyleAttr, 0);
        // Defaults to false when the attribute is absent; the full-screen click listener is
        // attached later by setShowFullScreen.
        showFullScreen = a.getBoolean(R.styleable.VideoPauseControllView_show_full_screen, false);
        a.recycle();
        ((ImageView) findCachedViewById(R.id.videoPlayView)).setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                if (controllerListener != null) {
                                                    controllerListener.onPlayClick();
                                                }
                                            }
                                        });
    }

    private final GestureDetector getGestureDetector() {
        Lazy lazy = this.gestureDetector$delegate;
        KProperty property = $$delegatedProperties[0];
        return (GestureDetector)lazy.getValue();
    }

    /**
     * 按id查找子View，并缓存查找结果
     */
    public View findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }
        View view = (View) findViewCache.get(id);
        // A null lookup counts as a miss, so an id that is not found is searched again on every
        // call, while found views are returned from the map afterwards.
        if (view == null) {
            view = findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * 设置状态为播放暂停状态
     */
    public final void setPauseStatus() {
        this.pauseStatus = true;
        View view = (ImageView) findCachedViewById(R.id.videoPlayView);
        Intrinsics.checkExpressionValueIsNotNull(view, "videoPlayView");
        view.setVisibility(View.VISIBLE);
        // The bottom bar is revealed only when full screen is enabled, but setPlayingStatus hides
        // it either way.
        if(showFullScreen) {
            view = (RelativeLayout) findCachedViewById(R.id.bottomBar);
            Intrinsics.checkExpressionValueIsNotNull(view, "bottomBar");
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置状态为播放状态
     */
    public final void setPlayingStatus() {
        this.pauseStatus = false;
        View view = (ImageView) findCachedViewById(R.id.videoPlayView);
        Intrinsics.checkExpressionValueIsNotNull(view, "videoPlayView");
        view.setVisibility(View.GONE);
        view = (RelativeLayout) findCachedViewById(R.id.bottomBar);
        Intrinsics.checkExpressionValueIsNotNull(view, "bottomBar");
        view.setVisibility(View.GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Re-applies the value read from the attributes so that views inflated from XML get the
        // full-screen click listener.
        setShowFullScreen(showFullScreen);
    }

    public final void setShowFullScreen(boolean show) {
        this.showFullScreen = show;
        // With false only the flag changes, and a listener attached earlier stays in place.
        if(show) {
            ((ImageView) findCachedViewById(R.id.fullScreen)).setOnClickListener(new OnClickListener() {
                public final void onClick(View it) {
                    if (controllerListener != null) {
                        controllerListener.onFullScreenClick();
                    }
                }
            });
        }
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // A null event triggers a null-parameter check and throws.
        if(event == null) {
            Intrinsics.checkNotNullParameter(null, "event");
            throw null;
        } else {
            // The detector's result decides whether the touch is consumed.
            return this.getGestureDetector().onTouchEvent(event);
        }
    }

    public final void setOnControllerListener(OnVideoPauseControllViewListener listener) {
        // Replaces any earlier listener; passing null stops click callbacks.
        controllerListener = listener;
    }
}
