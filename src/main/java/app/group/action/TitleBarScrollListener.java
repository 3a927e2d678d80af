/*
 * Fades the detail title bar in as the list scrolls. It keeps a running vertical distance on the
 * activity and turns it into a 0 to 1 ratio over 120 dp. That ratio then sets the title bar
 * background, the status bar holder and the title text.
 */
package app.group.action;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupDetailActivity;
import com.dorvinix.titlebarlib.CustomTitleBar;

import app.common.util.DimenUtils;
import app.util.AppUtils;
import kotlin.ranges.RangesKt;

public final class TitleBarScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Once the list cannot scroll further up, the distance is reset to 0, so the bar is fully
        // transparent at the top whatever dy values were summed.
        if (!recyclerView.canScrollVertically(-1)) {
            activity.scrollDistance = 0.0f;
        } else {
            activity.scrollDistance += dy;
        }

        // Example: if 120 dp is 360 px and 180 px has been scrolled, the ratio is 0.5 and the
        // background alpha is 127. Past 360 px the ratio stays at 1 and the alpha at 255.
        float radio = RangesKt.coerceIn(Math.abs(activity.scrollDistance) / DimenUtils.dp2px(activity, 120), 0.0f, 1.0f);
        ((CustomTitleBar) activity._$_findCachedViewById(R.id.groupDetailTitleBar)).setBackgroundAlpha((int) (255 * radio));

        View statusBarHolder = activity._$_findCachedViewById(R.id.statusBarHolder);
        statusBarHolder.setAlpha(radio);
        ((CustomTitleBar) activity._$_findCachedViewById(R.id.groupDetailTitleBar)).getTitleView().setAlpha(radio);
    }

    public final GroupDetailActivity activity;
    public TitleBarScrollListener(GroupDetailActivity groupDetailActivity) {
        super();
        this.activity = groupDetailActivity;
    }
}
