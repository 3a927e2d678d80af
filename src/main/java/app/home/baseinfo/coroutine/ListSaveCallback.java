/*
 * On a non-null list result, starts a SaveValuesTask on the IO dispatcher in the parent's outer
 * scope and shows the same list as button groups. A null result does nothing.
 */
package app.home.baseinfo.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ListSaveCallback extends Lambda implements Function2 {
    public final ButtonGroupHolder parent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        String str = (String) obj2;
        if (arrayList != null) {
            // The save runs asynchronously, so showButtonGroupList does not wait for it. Both the
            // save and the display receive the same ArrayList object.
            BuildersKt.launch(this.parent.this$0, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveValuesTask(null, this, arrayList));
            ActUserClickAction.showButtonGroupList(this.parent.this$0, arrayList);
        }
        return Unit.INSTANCE;
    }

    public ListSaveCallback(ButtonGroupHolder buttonGroupHolder) {
        super(2);
        this.parent = buttonGroupHolder;
    }
}
