/*
 * Zero-argument callback that calls stopLoading on the LoadingButtonGroup from the owner's
 * groupRef; when groupRef.get() yields null nothing happens, and Unit is always returned.
 */
package app.act.list.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

public final class LikeButtonResetHandler extends Lambda implements Function0 {

    public final FollowItemHolder parent;

    @Override
    public Object invoke() {
        LoadingButtonGroup group = (LoadingButtonGroup) this.parent.groupRef.get();
        // get() may yield null, so the group is only touched when present.
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }

    public LikeButtonResetHandler(FollowItemHolder owner) {
        super(0);
        this.parent = owner;
    }

}
