/*
 * Failure callback for loading the group detail; the failure argument itself is never read. It
 * resumes the waiting continuation with false, then shows an empty view on the detail screen's
 * adapter, passing 200 dp converted to pixels as one of its offsets.
 */
package app.group.action;

import com.dorvinix.act.view.group.GroupDetailActivity;

import app.common.ui.recycler.adapter.ext.EmptyViewExt;
import app.common.util.DimenUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogHandler extends Lambda implements Function1 {
    public final LoadGroupDetailTask wrapper;

    public ShowDialogHandler(LoadGroupDetailTask wrapper) {
        super(1);
        this.wrapper = wrapper;
    }

    @Override
    public Object invoke(Object o) {
        wrapper.continuation.resumeWith(false);
        EmptyViewExt.showEmptyView(
                GroupDetailActivity.getAdapter(wrapper.activity),
                null, null, null,
                0, DimenUtils.dp2px(wrapper.activity, 200),
                0, 0, 111, null
        );
        return Unit.INSTANCE;
    }
}
