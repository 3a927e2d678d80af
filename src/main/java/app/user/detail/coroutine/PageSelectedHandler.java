/*
 * Two-argument callback that receives a tab view and its position, and records that position as
 * the selected tab on the PublishJoinTabsFragment it was built with.
 */
package app.user.detail.coroutine;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * 切换选中的标签位置
 */
public final class PageSelectedHandler extends Lambda implements Function2 {
    public final PublishJoinTabsFragment host;

    @Override
    public Object invoke(Object viewArg, Object positionArg) {
        View view = (View) viewArg;
        int position = ((Number) positionArg).intValue();
        // The view argument is not used, but it must be non-null or Kotlin's parameter check
        // fails.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
            throw null;
        }
        PublishJoinTabsFragment.setSelectTabPos(host, position);
        return Unit.INSTANCE;
    }

    public PageSelectedHandler(PublishJoinTabsFragment publishJoinTabsFragment) {
        super(2);
        this.host = publishJoinTabsFragment;
    }
}
