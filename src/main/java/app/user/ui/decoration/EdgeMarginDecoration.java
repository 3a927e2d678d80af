/*
 * An item decoration that gives every item left, right and bottom offsets of the screen_margin
 * dimension, and a top offset for adapter position 0. Gaps between items are therefore one margin.
 * Views of item type 1365 get no offset at all.
 */
package app.user.ui.decoration;

import app.util.AppUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.user.R;

public final class EdgeMarginDecoration extends RecyclerView.ItemDecoration {

    public final int margin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter!=null){
            int position = parent.getChildAdapterPosition(view);
            // no offsets for the adapter's empty view (item type 1365)
            if (adapter.getItemViewType(position)== 1365)
                return;
            if (position==0){
                outRect.top=margin;
            }
            outRect.bottom=margin;
            outRect.left=margin;
            outRect.right=margin;
        }


    }

    public EdgeMarginDecoration() {
        super();
        // The dimension is read once at construction, and the int cast drops any fractional pixel.
        this.margin = (int) AppUtils.getDimension(R.dimen.screen_margin);
    }
}
