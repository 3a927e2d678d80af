/*
 * Handles the result of joining a group from the list screen. A non-null result shows a toast
 * whose text is chosen by the outer task's agree flag. Whether or not a result arrived, the tapped
 * item is then removed from the header adapter.
 */
package app.group.action;

import android.content.Context;

import com.dorvinix.act.R;
import com.dorvinix.act.view.group.GroupListActivity;
import com.dorvinix.baselibrary.model.BaseGroupModel;

import app.common.ui.recycler.adapter.ext.EmptyViewExt;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class JoinResultHandler extends Lambda implements Function2 {
    public final JoinFromListTask.Callback wrapper;

    public JoinResultHandler(JoinFromListTask.Callback wrapper) {
        super(2);
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        BaseGroupModel data = (BaseGroupModel) o;
        if (data != null) {
            AppUtils.showToast((Context) wrapper.outer.activity, (CharSequence) (wrapper.outer.agreeFlag ? "加入申请已提交，请等待管理员审核" : "门会加入成功"));
        }
        // When removeItemAndHasMore returns false, the header view is taken off the main adapter
        // and an empty view is shown instead, using the screen margin dimension as one of its
        // offsets.
        if (!GroupListActivity.getHeaderAdapter(wrapper.outer.activity).removeItemAndHasMore(wrapper.outer.item)) {
            wrapper.outer.activity.getMAdapter().removeHeaderView(wrapper.outer.activity.getHeaderView());
            EmptyViewExt.showEmptyView(
                    wrapper.outer.activity.getMAdapter(), null, null, null, 0, 0,
                    (int) AppUtils.getDimension(R.dimen.screen_margin), 0, 95, null);
        }
        return Unit.INSTANCE;
    }
}
