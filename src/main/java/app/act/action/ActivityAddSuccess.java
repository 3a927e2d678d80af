/*
 * Success callback for adding an activity in the publish flow. It shows a toast, posts the
 * returned model to the view model's result LiveData, and moves the view model to step 2.
 */
package app.act.action;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.dorvinix.baselibrary.model.BaseActModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class ActivityAddSuccess extends Lambda implements Function2 {
    public final PublishFragment owner;

    @Override
    public Object invoke(Object param,Object errorParam) {
        BaseActModel it= (BaseActModel)param;
        String message= (String)errorParam;
        AppUtils.showToast(owner.requireContext(), "添加活动成功");
        // postValue may be called from any thread; observers receive the model later on the main
        // thread.
        this.owner.getViewModel().getResultLiveData().postValue(it);
        this.owner.getViewModel().setStep(2);
        return Unit.INSTANCE;
    }

    public ActivityAddSuccess(PublishFragment owner) {
        super(2);
        this.owner = owner;
    }
}
