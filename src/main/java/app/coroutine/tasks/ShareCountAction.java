/*
 * Updates the fragment's share count after a share result arrives. addShareNum on the captured
 * video model supplies the value passed to setShareCount.
 */
package app.coroutine.tasks;

import com.dorvinix.baselibrary.model.BaseVideoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareCountAction extends Lambda implements Function1 {
    public final DouyinFragment $dialog;
    public final BaseVideoModel $item;

    public ShareCountAction(DouyinFragment dialogFragment, BaseVideoModel baseVideoModel) {
        super(1);
        this.$dialog = dialogFragment;
        this.$item = baseVideoModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The string is only checked for null and its content is not used. A null value throws
        // through the Kotlin check.
        if (((String) obj) != null) {
            DouyinFragment.setShareCount(this.$dialog, this.$item.addShareNum());
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
