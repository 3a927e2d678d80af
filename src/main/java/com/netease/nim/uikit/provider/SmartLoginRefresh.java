package com.netease.nim.uikit.provider;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"}, mv = {1, 1, 16})
public final class SmartLoginRefresh extends Lambda implements Function1 {
    public final String $account;
    public final CoroutineScope $coroutineScope;
    public final Function0 $onComplete;
    public final Function1 $onFailed;
    public final Function0 $onSuccess;
    public final IMProvider this$0;

    public SmartLoginRefresh(IMProvider provider, CoroutineScope coroutineScope, String account, Function0 onSuccess, Function0 onComplete, Function1 onFailed) {
        super(1);
        this.this$0 = provider;
        this.$coroutineScope = coroutineScope;
        this.$account = account;
        this.$onSuccess = onSuccess;
        this.$onComplete = onComplete;
        this.$onFailed = onFailed;
    }

    @Override
    public Object invoke(Object error) {
        invoke((String) error);
        return Unit.INSTANCE;
    }

    public final void invoke(String error) {
        this.this$0.refreshIMTokenAndRegIm(this.$coroutineScope, this.$account, new SmartLoginRefreshSuccess(this), new SmartLoginRefreshComplete(this), new SmartLoginRefreshError(this));
    }
}
