/*
 * Completion callback for the message-writing screen that dismisses its loading dialog. It reaches
 * the activity through MessageOwner's nested outer references.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActWriteMsgActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.widget.dialog.loading.LoadingDialog;

public final class MessageDismissDialog extends Lambda implements Function0 {
    public final MessageOwner parent;

    @Override
    public Object invoke() {
        LoadingDialog loadingDialog=ActWriteMsgActivity.getLoadingDialog(parent.this$1.this$0);
        if (loadingDialog!=null)
        {
            loadingDialog.dismiss();
            // Clearing the stored dialog after dismissing means a second call finds null and does
            // nothing.
            ActWriteMsgActivity.setLoadingDialog(parent.this$1.this$0, null);
        }
        return Unit.INSTANCE;
    }

    public MessageDismissDialog(MessageOwner messageOwner) {
        super(0);
        parent = messageOwner;
    }
}
