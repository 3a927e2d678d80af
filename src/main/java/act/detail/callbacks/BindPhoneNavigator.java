/*
 * Zero-argument callback that routes to the /user/bindingPhone page through ARouter, starting from
 * the page context of the activity held two levels out through OuterRefHolder.
 */
package act.detail.callbacks;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorvinix.act.view.detail.ActApplyPersonListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindPhoneNavigator extends Lambda implements Function0 {
    public final OuterRefHolder outer;

    public BindPhoneNavigator(OuterRefHolder o) {
        super(0);
        this.outer = o;
    }

    @Override
    public Object invoke() {
        // The int form of navigation passes 1024 as the request code.
        ARouter.getInstance().build("/user/bindingPhone").navigation(
                ActApplyPersonListActivity.pageContext(this.outer.outer.activity), 1024);
        return Unit.INSTANCE;
    }
}
