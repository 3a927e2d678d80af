package com.netease.nim.uikit.provider;

import com.netease.nim.uikit.R;
import app.util.AppUtils;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\b\u0010\u0002\u001a\u0004\u0018\u00010\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "", "invoke"}, mv = {1, 1, 16})
public final class SmartLoginOnError extends Lambda implements Function1 {
    public final Function1 $onFailed;

    public SmartLoginOnError(Function1 onFailed) {
        super(1);
        this.$onFailed = onFailed;
    }

    @Override
    public Object invoke(Object error) {
        invoke((String) error);
        return Unit.INSTANCE;
    }

    public final void invoke(String error) {
        Function1 callback = this.$onFailed;
        if (callback != null) {
            callback.invoke(AppUtils.getString(R.string.empty_net_error));
        }
    }
}
