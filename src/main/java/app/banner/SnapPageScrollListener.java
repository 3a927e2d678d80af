/*
 * Follows which item of a snapping RecyclerView banner sits at the snap point and reports
 * scrolling the way a pager does, as a page position, a fraction offset and a pixel offset,
 * through the abstract onPageScrolled. onScrolled finds the snap view through the helper and
 * stores its adapter position in mCurrentPosition. When that position changes, it moves the
 * banner's indicator dot. onScrollStateChanged reads the same field to send a final zero-offset
 * report once scrolling stops.
 */
package app.banner;

import lib.view.pager.ItemChildClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.baselibrary.view.cstmview.banner.CstmBannerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

//自定义页面滚动事件监听器
public abstract class SnapPageScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Taken on the first scroll from the RecyclerView's fling listener when that listener is an
     * ItemChildClickListener; it finds the snap view and measures its distance to the snap point.
     */
    public ItemChildClickListener mSnapHelper;
    /**
     * Position of the last snapped item, -1 until one is found; it limits indicator updates to
     * real page changes and gates the idle callback.
     */
    public int mCurrentPosition = -1;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (mSnapHelper == null) {
            RecyclerView.OnFlingListener onFlingListener = recyclerView.getOnFlingListener();
            if (onFlingListener instanceof ItemChildClickListener) {
                mSnapHelper = (ItemChildClickListener) onFlingListener;
            }
        }
        View snapView = null;
        int currentPosition = -1;
        if (layoutManager != null) {
            snapView = mSnapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                currentPosition = layoutManager.getPosition(snapView);
            }
        }
        // 如果 currentPosition 为-1，大概率是没有数据
        if (currentPosition == -1) {
            return;
        }
        // 非常关键，可以防止此方法在一个滚到中被调用多次
        if (mCurrentPosition != currentPosition) {
            mCurrentPosition = currentPosition;
            //设置当前圆点坐标
            CstmBannerView.BannerScrollListener bannerScrollListener = (CstmBannerView.BannerScrollListener) this;
            int circleCount = CstmBannerView.getCircleNavigatorFactory(bannerScrollListener.banner).getCircleCount();
            // With no circles there is nothing to wrap around, so the first dot is selected.
            if (circleCount == 0) {
                MagicIndicator indicator = bannerScrollListener.banner.indicatorView;
                if (indicator != null) {
                    indicator.onPageSelected(0);
                }
            } else {
                MagicIndicator indicator = bannerScrollListener.banner.indicatorView;
                if (indicator != null) {
                    // The modulo maps a long or looping list onto the dots, e.g. position 7 with 3
                    // circles selects dot 1.
                    indicator.onPageSelected(currentPosition % CstmBannerView.getCircleNavigatorFactory(bannerScrollListener.banner).getCircleCount());
                }
            }
        }
        // snapDistances[0]：snap View 左右偏移值
        // snapDistances[1]：snap View 上下偏移值
        int[] snapDistances = mSnapHelper.calculateDistanceToFinalSnap(layoutManager, snapView);
        int snapOffsetPx;
        float positionOffset;
        if (layoutManager.canScrollHorizontally()) {
            snapOffsetPx = snapDistances[0];
            // Turns the remaining pixel distance into a fraction of the item's size, e.g. 30 px on
            // a 100 px wide item gives 0.3.
            positionOffset = snapDistances[0] / (float) snapView.getWidth();
        } else {
            snapOffsetPx = snapDistances[1];
            positionOffset = snapDistances[1] / (float) snapView.getHeight();
        }
        // A positive distance means the snap view still sits right of (below) its snap point, so
        // the page being left is the previous one.
        if (positionOffset <= 0) {
            // snap View 没有向右（下）偏移，直接以当前位置回调
            onPageScrolled(currentPosition, (float) Math.abs(positionOffset), Math.abs(snapOffsetPx));
        } else {
            // snap View 向右（下）偏移时，改为以它左边（上边）的 View 计算偏移
            int leftItemPosition = currentPosition - 1;
            View leftView = layoutManager.findViewByPosition(leftItemPosition);
            int[] aOffsetPx = {0, 0};
            // If the previous item is not laid out, both distances stay 0 and the report carries a
            // zero offset.
            if (leftView != null) {
                aOffsetPx = mSnapHelper.calculateDistanceToFinalSnap(layoutManager, leftView);
            }
            float absOffset;
            if (layoutManager.canScrollHorizontally()) {
                snapOffsetPx = aOffsetPx[0];
                // The item's width is still the divisor here, so a 40 px distance on 100 px items
                // reports 0.4 for the previous position.
                absOffset = (float) Math.abs(aOffsetPx[0] / (float) snapView.getWidth());
            } else {
                snapOffsetPx = aOffsetPx[1];
                absOffset = (float) Math.abs(aOffsetPx[1] / (float) snapView.getHeight());
            }
            onPageScrolled(leftItemPosition, absOffset, Math.abs(snapOffsetPx));
        }
    }

    public abstract void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // Nothing is reported until a snapped position has been recorded.
        if (mCurrentPosition == -1) {
            return;
        }

        // 空闲状态的时候再通知
        if (newState == 0) {
            onPageScrolled(mCurrentPosition, 0, 0);
        }

    }

}
