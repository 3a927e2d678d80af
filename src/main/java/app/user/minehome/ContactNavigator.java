/*
 * Singleton click callback that ignores its argument, uses ARouter to open the contact route with
 * type 0, and returns Unit so it fits Function1 click handlers.
 */
package app.user.minehome;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContactNavigator extends Lambda implements Function1 {
    public static final ContactNavigator INSTANCE = new ContactNavigator();

    @Override
    public Object invoke(Object o) {
        ARouter.getInstance()
                .build("/contact/contact")
                .withInt("type", 0)
                .navigation();
        return Unit.INSTANCE;
    }

    public ContactNavigator() {
        super(1);
    }
}
