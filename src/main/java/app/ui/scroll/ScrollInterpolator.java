/*
 * Collects static scrolling helpers and an easing curve: pixel conversion, detection of list-like
 * and scrollable views, and flinging by view type. It hit-tests a touch point down the child tree
 * to decide whether the view under it can still scroll. It also measures a view's height. The
 * Interpolator's mode picks a quadratic ease-out or a normalized exponential curve. Its constants
 * come from exponentialEase(1), so mode 0 maps input 1 to about 1.
 */
package app.ui.scroll;

import support.view.scroll.NestedScrollingContainer;
import support.view.scroll.NestedScrollingContent;
import support.view.scroll.SaveSearchHistoryCoroutine;

import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.text.StringUtils;

public class ScrollInterpolator implements Interpolator {
    public int mode;
    /**
     * Read from system display metrics once, at class load, so later configuration changes are not
     * seen.
     */
    public static float sDensity = Resources.getSystem().getDisplayMetrics().density;
    public static final float sNormalizer = 1f / exponentialEase(1f);
    public static final float sOffset = 1f - sNormalizer * exponentialEase(1f);
    public static int sMode = 0;


    public ScrollInterpolator(int i) {
        mode = i;
    }

    public static int dpToPx(float f) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, truncated to 28.
        return (int) ((f * sDensity) + 0.5f);
    }

    public static void scrollListBy(AbsListView absListView, int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        absListView.scrollListBy(i);
    }

    /**
     * ViewPager and NestedScrollingContainer count as scrollable on top of the list-like types.
     */
    public static boolean isScrollableView(View view) {
        return isListLike(view) || (view instanceof ViewPager) || (view instanceof NestedScrollingContainer);
    }

    public static boolean canScrollInDirection(View view, int i) {
        int sdkInt = Build.VERSION.SDK_INT;
        // A negative direction asks whether content can still scroll toward its top, and a
        // positive one toward its bottom.
        return view.canScrollVertically(i);
    }

    public static boolean isScrollTargetDown(View view, PointF pointF) {
        // A VISIBLE view (visibility 0) that can still scroll toward its top is not the target;
        // otherwise a non-group view or a null point counts as one.
        if (canScrollInDirection(view, -1) && view.getVisibility() == 0) {
            return false;
        }
        if (!(view instanceof ViewGroup) || pointF == null) {
            return true;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        PointF pointF2 = new PointF();
        // Children are scanned from last to first, so the topmost drawn child under the point
        // decides; a child tagged fixed or fixed-bottom blocks the result.
        for (int i = childCount; i > 0; i--) {
            View childAt = viewGroup.getChildAt(i - 1);
            if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                if ("fixed".equals(childAt.getTag()) || "fixed-bottom".equals(childAt.getTag())) {
                    return false;
                }
                // The point is moved into the child's coordinates for the recursive call and moved
                // back afterwards, so the caller's point ends unchanged.
                pointF.offset(pointF2.x, pointF2.y);
                boolean isScrollTargetDown = isScrollTargetDown(childAt, pointF);
                pointF.offset(-pointF2.x, -pointF2.y);
                return isScrollTargetDown;
            }
        }
        return true;
    }

    public static boolean isScrollTargetUp(View view, PointF pointF, boolean z) {
        if (canScrollInDirection(view, 1) && view.getVisibility() == 0) {
            return false;
        }
        // Unlike the downward check, list-like views are not searched into, and the fallback is z
        // or whether the view can still scroll toward its top.
        if (!(view instanceof ViewGroup) || pointF == null || isListLike(view)) {
            return z || canScrollInDirection(view, -1);
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        PointF pointF2 = new PointF();
        for (int i = childCount; i > 0; i--) {
            View childAt = viewGroup.getChildAt(i - 1);
            if (isPointInChild(viewGroup, childAt, pointF.x, pointF.y, pointF2)) {
                // The blocking tag here is fixed-top rather than fixed-bottom.
                if ("fixed".equals(childAt.getTag()) || "fixed-top".equals(childAt.getTag())) {
                    return false;
                }
                pointF.offset(pointF2.x, pointF2.y);
                boolean isScrollTargetUp = isScrollTargetUp(childAt, pointF, z);
                pointF.offset(-pointF2.x, -pointF2.y);
                return isScrollTargetUp;
            }
        }
        return z || canScrollInDirection(view, -1);
    }

    public static boolean isPointInChild(View view, View view2, float f, float f2, PointF pointF) {
        if (view2.getVisibility() != 0) {
            return false;
        }
        float[] fArr = {f, f2};
        // The point moves into the child's frame: x 150, parent scrollX 0 and child left 100 give
        // 50, which is inside when the child is wider than 50.
        fArr[0] = fArr[0] + ((float) (view.getScrollX() - view2.getLeft()));
        fArr[1] = fArr[1] + ((float) (view.getScrollY() - view2.getTop()));
        boolean z = fArr[0] >= 0.0f && fArr[1] >= 0.0f && fArr[0] < ((float) view2.getWidth()) && fArr[1] < ((float) view2.getHeight());
        if (z && pointF != null) {
            // pointF receives the shift added, not the local point, which callers apply with
            // PointF.offset.
            pointF.set(fArr[0] - f, fArr[1] - f2);
        }
        return z;
    }

    public static float exponentialEase(float f) {
        float f2 = f * 8.0f;
        // Input is scaled by 8, so inputs below 0.125 take the first branch: input 0.0625 gives
        // 0.5 - (1 - e^-0.5), about 0.107.
        return f2 < 1.0f ? f2 - (1.0f - ((float) Math.exp(-f2))) : StringUtils.scaleOffset(1.0f, (float) Math.exp(1.0f - f2), 0.63212055f, 0.36787945f);
    }


    /**
     * Types are tested in this order and any other view is ignored; WebView and RecyclerView take
     * the velocity on their vertical axis.
     */
    public static void flingView(View view, int i) {
        if (view instanceof ScrollView) {
            ((ScrollView) view).fling(i);
        } else if (view instanceof AbsListView) {
            int sdkInt = Build.VERSION.SDK_INT;
            ((AbsListView) view).fling(i);
        } else if (view instanceof WebView) {
            ((WebView) view).flingScroll(0, i);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).fling(i);
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, i);
        }
    }

    public static boolean isListLike(View view) {
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof SaveSearchHistoryCoroutine) || (view instanceof WebView) || (view instanceof NestedScrollingContent);
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Without layout params the view is measured as match_parent width and wrap_content
            // height.
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // Width comes from a zero parent size; height is EXACTLY the fixed height when positive,
        // otherwise UNSPECIFIED.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    @Override
    public float getInterpolation(float input) {
        switch (mode) {
            case 1:
                // Quadratic ease-out: input 0.5 gives 1 - 0.25 = 0.75.
                float f3 = 1f - input;
                return 1f - (f3 * f3);
            default:
                float y = sNormalizer * exponentialEase(input);
                // Only positive values get sOffset added; zero and negative values pass through
                // unchanged.
                return y > 0f ? y + sOffset : y;
        }
    }
}
