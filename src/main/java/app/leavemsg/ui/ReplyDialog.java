/*
 * Request builder handed to RequestLauncherKt.request: given an AccountRequest, it sets the call
 * that updates the activity message with the typed text and attaches the success, completion and
 * error handlers. Each handler gets this object, which gives it the popup and the loading dialog.
 */
package app.leavemsg.ui;

import android.text.Editable;

import com.lxj.xpopup.core.BasePopupView;

import app.api.error.AccountRequest;
import app.user.network.api.UserMessageApi;
import app.user.network.api.UserMessageApiHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyDialog extends Lambda implements Function1 {

    public final PayTypeFlowCoroutine popup;
    public final Editable content;
    public final BasePopupView loadingDialog;

    @Override
    public Object invoke(Object p1) {

        AccountRequest $receiver = (AccountRequest)p1;

        if ($receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        UserMessageApi userMessageApi = UserMessageApiHolder.INSTANCE;

        // The reply text is read from the Editable at this point, so this is the text that is
        // sent.
        $receiver.call = userMessageApi.updateActivityMessage(popup.activityId,popup.activityMessageId,content.toString());

        // The handlers are built only now, so each receives this same instance and shares its
        // popup and loadingDialog.
        $receiver.onSuccess = (Function2) new ReplyResultHandler(this);
        $receiver.onComplete = new ActTypeProvider(this);
        $receiver.onError = new ReplyErrorAction(this);
        return Unit.INSTANCE;
    }

    public ReplyDialog(PayTypeFlowCoroutine popup,Editable editable,BasePopupView dialog){
        super(1);
        this.popup = popup;
        content = editable;
        loadingDialog = dialog;
    }

}
