package app.home.baseinfo.coroutine;

import java.util.List;

import app.common.coroutine.CollectionUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Success handler for the city list. A non-null list is saved in a coroutine on the owner's
 * fragment; null is dropped.
 */
public final class SaveImageListAction extends Lambda implements Function2 {
    public final LoadBaseInfoAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        String str = (String) obj2;
        if (list != null) {
            CollectionUtil.launch$default(this.owner.fragment, kotlinx.coroutines.Dispatchers.getIO(), null, new CityListSaver(list, null), 2, null);
        }
        return Unit.INSTANCE;
    }

    public SaveImageListAction(LoadBaseInfoAction loadBaseInfoAction) {
        super(2);
        this.owner = loadBaseInfoAction;
    }
}
