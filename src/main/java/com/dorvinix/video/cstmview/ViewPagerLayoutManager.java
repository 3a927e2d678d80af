/*
 * Lays out a RecyclerView as a pager, one full item per page, and reports page changes to a host.
 * Attaching to a window stores the RecyclerView, attaches a lazily built PagerSnapHelper and
 * registers a child attach listener. The scroll methods record the last scroll delta in mDrift,
 * which that listener reads as the direction. When scrolling comes to rest, the snapped position
 * goes to the host, and a delayed check held in checkPositionRunnable may scroll back onto it. A
 * new drag, a newly attached child or detaching from the window cancels that check, and detaching
 * also clears the listener.
 */
package com.dorvinix.video.cstmview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.Logger;
import app.video.comment.CommentHost;
import app.video.player.VideoPagerController;

import com.dorvinix.baselibrary.model.UserVideoToDouyinModel;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.DispatchRunnable;

public final class ViewPagerLayoutManager extends LinearLayoutManager {
    /**
     * Created with no Looper argument, so it uses the constructing thread's Looper, and pending
     * CheckPositionRunnable posts run on that thread.
     */
    private final Handler checkPositionHandler;
    private final Lazy pagerSnapHelperLazy;
    private ViewPagerLayoutManager.CheckPositionRunnable checkPositionRunnable;
    private CommentHost mOnViewPagerListener;
    /**
     * Signed delta of the most recent scroll call, positive toward later items. Only its sign is
     * read.
     */
    private int mDrift;
    /**
     * Set in onAttachedToWindow; if it is still unset when scrolling becomes idle,
     * onScrollStateChanged throws.
     */
    private RecyclerView recyclerView;

    public ViewPagerLayoutManager(@NotNull Context mContext, int orientation) {
        super(mContext, orientation, false);
        this.checkPositionHandler = new Handler();
        this.pagerSnapHelperLazy = LazyKt.lazy(PagerSnapHelperFactory.INSTANCE);
    }

    @NotNull
    private final PagerSnapHelper getMPagerSnapHelper() {
        return ((PagerSnapHelper) this.pagerSnapHelperLazy.getValue());
    }

    @Override
    public void onAttachedToWindow(@NotNull RecyclerView view) {
        super.onAttachedToWindow(view);
        this.recyclerView = view;
        this.getMPagerSnapHelper().attachToRecyclerView(view);
        // The listener is already assigned here because instance initializers run before the
        // constructor body.
        view.addOnChildAttachStateChangeListener(this.mChildAttachStateChangeListener);
    }

    @Override
    protected void calculateExtraLayoutSpace(@NotNull RecyclerView.State state, @NotNull int[] extraLayoutSpace) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        // No extra space before the first visible page and 300 pixels past the last, so the
        // following page is laid out before it scrolls into view.
        extraLayoutSpace[0] = 0;
        extraLayoutSpace[1] = 300;
    }

    @Override
    public void onDetachedFromWindow(@NotNull RecyclerView view, @NotNull RecyclerView.Recycler recycler) {
        // Dropping the listener stops page callbacks after detach, and removing the runnable keeps
        // a pending check from scrolling a detached list.
        this.mOnViewPagerListener = (CommentHost) null;
        this.checkPositionHandler.removeCallbacks((Runnable) this.checkPositionRunnable);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // State 0 is idle and 1 is dragging; state 2, settling, takes neither branch and does
        // nothing.
        if (state != 0) {
            if (state == 1) {
                if (this.checkPositionRunnable != null) {
                    Handler handler = this.checkPositionHandler;
                    ViewPagerLayoutManager.CheckPositionRunnable runnable = this.checkPositionRunnable;
                    if (runnable == null) {
                        Intrinsics.throwNpe();
                    }

                    handler.removeCallbacks((Runnable) runnable);
                }

                // A user drag discards any pending position check, so it cannot pull the list back
                // mid-gesture.
                this.checkPositionRunnable = (CheckPositionRunnable) null;
            }

        } else {
            // At rest the snap helper picks the page nearest the snap point; a null result throws
            // NullPointerException.
            View snapView = this.getMPagerSnapHelper().findSnapView((RecyclerView.LayoutManager) this);
            if (snapView == null) {
                Intrinsics.throwNpe();
            }

            View itemView = snapView;
            int snapPosition = this.getPosition(itemView);
            // Acts only when the snapped page is also the first visible one, e.g. snapped to 5
            // with first visible 5. If page 4 is still partly visible, the first visible position
            // is 4 and nothing is scheduled or reported.
            if (this.findFirstVisibleItemPosition() == snapPosition) {
                RecyclerView view = this.recyclerView;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                }

                this.checkPositionRunnable = new ViewPagerLayoutManager.CheckPositionRunnable(new WeakReference<>(view), snapPosition);
                // After 300 ms the runnable realigns the list to snapPosition at offset 0,
                // provided more than one child is still attached.
                this.checkPositionHandler.postDelayed((Runnable) this.checkPositionRunnable, 300L);
                if (this.getChildCount() >= 1 && this.mOnViewPagerListener != null) {
                    // True only for the last item, e.g. position 9 of 10 items; it is used only in
                    // the log line.
                    boolean isBottom = snapPosition == this.getItemCount() - 1;
                    // The cast requires the listener passed to setOnViewPagerListener to be a
                    // VideoPagerController, or a ClassCastException follows.
                    VideoPagerController host = (VideoPagerController) this.mOnViewPagerListener;
                    Logger.log("\u9009\u4e2d\u4f4d\u7f6e:" + snapPosition
                            + "  \u662f\u5426\u662f\u6ed1\u52a8\u5230\u5e95\u90e8:" + isBottom, host.tag);
                    host.selectPosition(snapPosition);
                }
            }

        }
    }

    @Override
    public int scrollVerticallyBy(int dy, @NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        this.mDrift = dy;
        // Orientation 0 is horizontal, so no vertical distance is consumed, yet the delta is still
        // recorded in mDrift.
        if (this.getOrientation() == 0) {
            return 0;
        } else {
            return super.scrollVerticallyBy(dy, recycler, state);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, @NotNull RecyclerView.Recycler recycler, @NotNull RecyclerView.State state) {
        this.mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /** Moves the list so that position starts offset pixels from the start edge. */
    public final void moveToPosition(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    /**
     * The idle handler and the child detach callback both cast this listener to
     * VideoPagerController.
     */
    public final void setOnViewPagerListener(@NotNull CommentHost listener) {
        this.mOnViewPagerListener = listener;
    }

    /**
     * Assigned in the instance initializer below. It reads mDrift, mOnViewPagerListener and
     * checkPositionRunnable from the enclosing manager at call time.
     */
    private final RecyclerView.OnChildAttachStateChangeListener mChildAttachStateChangeListener;

    {
            this.mChildAttachStateChangeListener = new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NotNull View view) {
                    // A page coming into view cancels any pending realignment to the previously
                    // snapped position.
                    ViewPagerLayoutManager.this.checkPositionHandler.removeCallbacks(checkPositionRunnable);
                    if (mOnViewPagerListener != null) {
                        // Direction comes from the last scroll delta: 40 gives true, -40 gives
                        // false, and 0 also counts as true.
                        boolean isBottom = mDrift >= 0;
                        int snapPosition = getPosition(view);
                        mOnViewPagerListener.onPageSelected(isBottom, snapPosition, view);
                    }

                }

                @Override
                public void onChildViewDetachedFromWindow(@NotNull View view) {
                    // The moment only one child is left attached is treated as initial layout
                    // finishing, so the host's start position is chosen here. With two or more
                    // children nothing happens.
                    if (mOnViewPagerListener != null && getChildCount() == 1) {
                        VideoPagerController host = (VideoPagerController) mOnViewPagerListener;
                        Logger.log("onInitComplete", host.tag);
                        // Page types 2 and 4 start at the model's start position, 0, 1 and 3 at the first item.
                        switch (host.pageType) {
                            case 0:
                            case 1:
                            case 3:
                                host.selectPosition(0);
                                break;
                            case 2: {
                                UserVideoToDouyinModel model = host.getVideoModel();
                                if (model == null) {
                                    Intrinsics.throwNpe();
                                }
                                int startPoi = model.getStartPoi();
                                // The immediate dispatch is skipped when the host is already at
                                // the start position, while the delayed dispatch 200 ms later is
                                // always posted.
                                if (host.currentPosition != startPoi) {
                                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(0, startPoi, host));
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(1, startPoi, host), 200L);
                                break;
                            }
                            case 4: {
                                // Same sequence as page type 2, but it reads the pending model and
                                // passes different first arguments to DispatchRunnable.
                                UserVideoToDouyinModel model = host.getPendingVideoModel();
                                if (model == null) {
                                    Intrinsics.throwNpe();
                                }
                                int startPoi = model.getStartPoi();
                                if (host.currentPosition != startPoi) {
                                    new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, startPoi, host));
                                }
                                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(3, startPoi, host), 200L);
                                break;
                            }
                            default:
                                break;
                        }
                    }

                }
            };
    }

    /**
     * Posted 300 ms after scrolling stops, to scroll the list back onto expectPosition. The weak
     * reference lets the RecyclerView be collected while the post is pending.
     */
    private static final class CheckPositionRunnable implements Runnable {
        private final WeakReference<RecyclerView> recyclerViewRef;
        private final int expectPosition;

        @Override
        public void run() {
            final RecyclerView view = this.recyclerViewRef.get();
            // With at most one child attached, nothing is posted.
            if (view != null && view.getChildCount() > 1) {
                (new Handler(Looper.getMainLooper())).post((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                        // Any layout manager other than a LinearLayoutManager is left untouched.
                        LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager
                                ? (LinearLayoutManager) layoutManager : null;
                        if (manager != null) {
                            manager.scrollToPositionWithOffset(CheckPositionRunnable.this.expectPosition, 0);
                        }
                    }
                }));
            }

        }

        public CheckPositionRunnable(@NotNull WeakReference<RecyclerView> recyclerViewRef, int expectPosition) {
            this.recyclerViewRef = recyclerViewRef;
            this.expectPosition = expectPosition;
        }
    }
}
