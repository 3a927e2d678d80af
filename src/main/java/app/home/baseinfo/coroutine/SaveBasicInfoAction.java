/*
 * Success handler for InitBaseInfoAction that saves the received BasicInfoModel on a background
 * thread.
 */
package app.home.baseinfo.coroutine;

import com.dorvinix.baselibrary.model.BasicInfoModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SaveBasicInfoAction extends Lambda implements Function2 {
    public final InitBaseInfoAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        BasicInfoModel basicInfoModel = (BasicInfoModel) obj;
        String str = (String) obj2;
        if (basicInfoModel != null) {
            // Launches on the IO dispatcher in the fragment's coroutine scope, so invoke returns
            // at once and does not block the caller while BasicInfoSaver runs.
            BuildersKt.launch(this.owner.fragment, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                new BasicInfoSaver(basicInfoModel).save();
                return Unit.INSTANCE;
            });
        }
        return Unit.INSTANCE;
    }

    public SaveBasicInfoAction(InitBaseInfoAction initBaseInfoAction) {
        super(2);
        this.owner = initBaseInfoAction;
    }
}
