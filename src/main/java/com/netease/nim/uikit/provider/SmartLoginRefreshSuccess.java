package com.netease.nim.uikit.provider;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.model.IMTokenModel;

@Metadata(d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/dorvinix/baselibrary/model/IMTokenModel;", "invoke"}, mv = {1, 1, 16})
public final class SmartLoginRefreshSuccess extends Lambda implements Function1 {
    public final SmartLoginRefresh this$0;

    public SmartLoginRefreshSuccess(SmartLoginRefresh smartLoginRefresh) {
        super(1);
        this.this$0 = smartLoginRefresh;
    }

    public final void invoke(IMTokenModel imTokenModel) {
        Function0 callback = this.this$0.$onSuccess;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public Object invoke(Object model) {
        invoke((IMTokenModel) model);
        return Unit.INSTANCE;
    }
}
