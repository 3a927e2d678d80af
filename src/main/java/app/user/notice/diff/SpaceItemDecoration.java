/*
 * Adds spacing equal to the screen_margin dimension around list items. Each item other than the
 * empty layout gets left and right spacing, the first item also gets top spacing, and the last
 * item gets bottom spacing.
 */
package app.user.notice.diff;

import app.util.AppUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.user.R;

import org.jetbrains.annotations.NotNull;

/** 分割线 */
public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpaceItemDecoration() {
        // The dimension is read once, at construction, and truncated to whole pixels.
        this.spacing = (int) AppUtils.getDimension(R.dimen.screen_margin);
    }

    @Override
    public void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        RecyclerView.Adapter it;
        int adapterPosition;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter attached, the offsets are left untouched.
        if (adapter != null) {
            it = adapter;
            adapterPosition = recyclerView.getChildAdapterPosition(view);
            // 1365 为空布局的 item 类型，不加间距
            if (it.getItemViewType(adapterPosition) != 1365) {
                // Because the last-item check sits in the else branch, a list with a single item
                // gets only top spacing, since position 0 is also its last position.
                if (adapterPosition == 0) {
                    rect.top = this.spacing;
                } else {
                    if (adapterPosition == it.getItemCount() - 1) {
                        rect.bottom = this.spacing;
                    }
                }
            } else {
                return;
            }
            // Reached for every item that is not the empty layout, including the first and the
            // last.
            rect.right = rect.left = this.spacing;
        }
    }
}
