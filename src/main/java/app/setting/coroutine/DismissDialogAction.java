package app.setting.coroutine;

import kotlin.Unit;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LoginActivityRef owner;

    @Override
    public Object invoke() {
        app.widget.dialog.loading.LoadingDialog dialog = owner.outer.holder.outer.loadingView;
        if (dialog != null) {
            dialog.dismiss();
        }
        // Cleared after dismissing, so a repeat call skips dismiss and the activity keeps no stale
        // dialog.
        owner.outer.holder.outer.loadingView = null;
        return Unit.INSTANCE;
    }

    public DismissDialogAction(LoginActivityRef ref) {
        super(0);
        owner = ref;
    }
}
