/*
 * Shows the ApiException message as a toast on the GroupMemListOwner's activity. A null exception
 * throws from checkNotNullParameter.
 */
package app.leavemsg.ui;

import android.content.Context;

import app.api.error.ApiException;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowItemToastAction extends Lambda implements Function1 {
    public final GroupMemListOwner owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            AppUtils.showToast((Context) this.owner.activity, (CharSequence) apiException.message);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public ShowItemToastAction(GroupMemListOwner groupMemListOwner) {
        super(1);
        this.owner = groupMemListOwner;
    }
}
