/*
 * Success step for the false examine-status request. It sets the holder's message check flag to
 * "3" and shows a toast on the holder's activity. Neither callback argument is used.
 */
package app.leavemsg.ui;

import android.content.Context;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SetCheckFlag3Action extends Lambda implements Function2 {
    public final RequestUnreadMessageAction owner;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Unit unit = (Unit) obj;
        this.owner.owner.message.setCheckFlag("3");
        AppUtils.showToast((Context) this.owner.owner.activity, (CharSequence) "操作成功");
        return Unit.INSTANCE;
    }

    public SetCheckFlag3Action(RequestUnreadMessageAction requestUnreadMessageAction) {
        super(2);
        this.owner = requestUnreadMessageAction;
    }
}
