/*
 * Success callback for editing an activity. It follows the same steps as ActivityAddSuccess with
 * its own toast, posting the returned model to the result LiveData and setting step 2.
 */
package app.act.action;

import com.dorvinix.baselibrary.model.BaseActModel;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActivityEditSuccess extends Lambda implements Function2 {


    public final PublishFragment owner;

    @Override
    public Object invoke(Object param ,Object errorParam) {
        BaseActModel it= (BaseActModel)param;
        String message= (String)errorParam;
        AppUtils.showToast(owner.requireContext(), "编辑活动成功");
        owner.getViewModel().getResultLiveData().postValue(it);
        owner.getViewModel().setStep(2);
        return Unit.INSTANCE;
    }

    public ActivityEditSuccess(PublishFragment owner) {
        super(2);
        this.owner = owner;
    }
}
