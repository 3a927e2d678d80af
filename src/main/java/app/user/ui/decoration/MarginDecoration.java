/*
 * An item decoration that gives every item left, right and bottom offsets equal to the
 * screen_margin dimension, plus a top offset for adapter position 0. Unlike the variant with a
 * type check, it also offsets every view type.
 */
package app.user.ui.decoration;

import app.util.AppUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.user.R;

public final class MarginDecoration extends RecyclerView.ItemDecoration {

    public final int margin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(parent.getAdapter()!=null){
            // The top offset goes only to position 0, so gaps between items are one margin, not
            // two.
            if (parent.getChildAdapterPosition(view)==0){
                outRect.top=margin;
            }
            outRect.bottom=margin;
            outRect.left=margin;
            outRect.right=margin;
        }
    }

    public MarginDecoration() {
        super();
        this.margin = (int) AppUtils.getDimension(R.dimen.screen_margin);
    }
}
