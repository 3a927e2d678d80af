package app.act.action;

import com.dorvinix.baselibrary.model.BaseActModel;

import app.core.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class ActivityAddSuccess extends Lambda implements Function2 {
    public final GroupShareOwner owner;

    @Override
    public Object invoke(Object param,Object errorParam) {
        BaseActModel it= (BaseActModel)param;
        String message= (String)errorParam;
        Logger.showToast("添加活动成功", owner.this$0.activity);
        // 在协程中运行 ActivityCacheClearer
        O00000oo.O0000o0O.O000000o.O00000oO.O000000o.O00000Oo(this.owner.this$0, Dispatchers.getIO(), null,
                new ActivityCacheClearer(null), 2, null);
        // Same result post and step 2 as the edit path in ActivityEditSuccess.
        this.owner.this$0.getViewModel().getResultLiveData().postValue(it);
        this.owner.this$0.getViewModel().setStep(2);
        return Unit.INSTANCE;
    }

    public ActivityAddSuccess(GroupShareOwner owner) {
        super(2);
        this.owner = owner;
    }
}
