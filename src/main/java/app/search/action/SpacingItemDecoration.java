/*
 * Sets RecyclerView item offsets so that each item gets the screen margin on its left, right and
 * bottom, and the first item also gets it on top. The list is inset from the edges, with one
 * margin between neighbouring items. Items whose view type is 1365 get no offsets.
 */
package app.search.action;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;

/**
 * 间距设置
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The margin is read once, when the decoration is created, from the screen_margin dimension
     * and truncated to an int.
     */
    public final int margin = (int)AppUtils.getDimension(R.dimen.screen_margin);

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        if (rect == null) {
            Intrinsics.checkNotNullParameter(null, "outRect");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (state == null) {
            Intrinsics.checkNotNullParameter(null, "state");
            throw null;
        } else {
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Without an adapter no offsets are set, so every item sits flush.
            if (adapter != null) {
                int index = parent.getChildAdapterPosition(view);
                // items of view type 1365 get no spacing
                if (adapter.getItemViewType(index) != 1365) {
                    // Only position 0 gets a top margin, and later items rely on the previous
                    // item's bottom margin. The gap between two items is therefore one margin, not
                    // two.
                    if (index == 0) {
                        rect.top = this.margin;
                    }
                    rect.bottom = this.margin;
                    rect.left = this.margin;
                    rect.right = this.margin;
                }
            }
        }
    }
}
