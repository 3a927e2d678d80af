/*
 * No-argument callback that looks up the loading dialog of the activity behind the held
 * DetailMapSetup and dismisses it.
 */
package act.detail.callbacks;

import app.widget.dialog.loading.LoadingDialog;
import com.dorvinix.act.view.detail.ActDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public final DetailMapSetup fragment;

    public DismissDialogAction(DetailMapSetup outer) {
        super(0);
        this.fragment = outer;
    }

    @Override
    public Object invoke() {
        LoadingDialog dialog = ActDetailActivity.loadingDialogOf(this.fragment.activity);
        // The lookup can return null when no dialog exists, and then nothing is dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
