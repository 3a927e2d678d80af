/*
 * On a non-null list result, starts a SaveValuesJob on the IO dispatcher in the parent's outer
 * scope and shows the same list as members. A null result does nothing.
 */
package app.home.baseinfo.coroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ListUpdateCallback extends Lambda implements Function2 {
    public final MemberListLoader parent;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ArrayList arrayList = (ArrayList) obj;
        String str = (String) obj2;
        if (arrayList != null) {
            // launch does not block, so showMemberList runs at once while the save may still be in
            // progress. Both receive the same ArrayList object.
            BuildersKt.launch(this.parent.this$0, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveValuesJob(null, this, arrayList));
            ActUserClickAction.showMemberList(this.parent.this$0, arrayList);
        }
        return Unit.INSTANCE;
    }

    public ListUpdateCallback(MemberListLoader memberListLoader) {
        super(2);
        this.parent = memberListLoader;
    }
}
