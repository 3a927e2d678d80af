/*
 * Success handler for LoadBaseInfoAction that passes the received list to CityListSaver in a
 * coroutine.
 */
package app.home.baseinfo.coroutine;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveImageListAction extends Lambda implements Function2 {
    public final LoadBaseInfoAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        // A null list launches nothing. Otherwise the save runs on the IO dispatcher in the
        // fragment's scope, and invoke returns without waiting for it.
        if (list != null) {
            BuildersKt.launch(this.owner.fragment, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new CityListSaver(list).save();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    public SaveImageListAction(LoadBaseInfoAction loadBaseInfoAction) {
        super(2);
        this.owner = loadBaseInfoAction;
    }
}
