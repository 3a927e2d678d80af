/*
 * Success handler for ClearInfoAction that stores the received SysInfoModel through SysInfoSaver.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.room.model.SysInfoModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveSysInfoAction extends Lambda implements Function2 {
    public final ClearInfoAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        SysInfoModel sysInfoModel = (SysInfoModel) obj;
        String str = (String) obj2;
        if (sysInfoModel != null) {
            // The fragment serves as the CoroutineScope, and Dispatchers.IO keeps the save off the
            // calling thread; a null model skips the launch entirely.
            BuildersKt.launch(this.owner.fragment, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new SysInfoSaver(sysInfoModel).save();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    public SaveSysInfoAction(ClearInfoAction clearInfoAction) {
        super(2);
        this.owner = clearInfoAction;
    }
}
