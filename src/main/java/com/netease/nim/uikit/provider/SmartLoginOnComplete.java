package com.netease.nim.uikit.provider;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {"\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"}, mv = {1, 1, 16})
public final class SmartLoginOnComplete extends Lambda implements Function0 {
    public final Function0 $onComplete;

    public SmartLoginOnComplete(Function0 onComplete) {
        super(0);
        this.$onComplete = onComplete;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        Function0 callback = this.$onComplete;
        if (callback != null) {
            callback.invoke();
        }
    }
}
