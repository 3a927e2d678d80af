/*
 * Error callback for the delete request built in GroupUpdateRequestLambda: on an ApiException it
 * dismisses the activity's loading dialog, if one exists, and does nothing else. The activity is
 * reached through the request lambda's owner field.
 */
package app.group.action;

import app.widget.dialog.loading.LoadingDialog;
import com.dorvinix.act.view.group.GroupUpdateActivity;

import app.api.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupUpdateErrorLambda extends Lambda implements Function1 {
    public final GroupUpdateRequestLambda owner;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        if (apiException != null) {
            LoadingDialog loadingDialog = GroupUpdateActivity.getLoadingDialog(this.owner.owner);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            return Unit.INSTANCE;
        }
        // A null exception throws Kotlin's null-parameter exception here, so the throw below is
        // never reached.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public GroupUpdateErrorLambda(GroupUpdateRequestLambda groupUpdateRequestLambda) {
        super(1);
        this.owner = groupUpdateRequestLambda;
    }
}
