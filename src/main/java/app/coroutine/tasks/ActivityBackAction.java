/*
 * Zero-argument callback that closes the current screen by sending a back press to the activity
 * hosting the fragment reached through the offline handler's holder.
 */
package app.coroutine.tasks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 关闭当前页面
 */
public final class ActivityBackAction extends Lambda implements Function0 {
    public final VideoOfflineHandler host;

    public ActivityBackAction(VideoOfflineHandler host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        this.host.host.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
