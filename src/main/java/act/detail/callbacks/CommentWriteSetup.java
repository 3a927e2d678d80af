/*
 * Configures the request that posts a user comment. It takes an AccountRequest and sets its call
 * to the comment endpoint, built from the user id, the form's data map, the selected image paths
 * and both tag id lists, and marks it async. It then registers CommentSubmitSuccess for success
 * and CommentWriteClose for errors. Both callbacks reach the activity through this instance.
 */
package act.detail.callbacks;

import app.api.ApiServices;
import app.api.error.AccountRequest;
import com.dorvinix.act.R;
import com.dorvinix.act.view.detail.ActWriteCommentActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

//准备提交评论
public final class CommentWriteSetup extends Lambda implements Function1 {

    public final ActWriteCommentActivity activity;

    @Override
    public Object invoke(Object obj) {
        AccountRequest asyncUnit= (AccountRequest) obj;
        // A null receiver fails the Kotlin null check, which throws before the throw line is
        // reached.
        if (asyncUnit == null)
        {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }

        // The image paths are read from the container here; CommentSubmitSuccess clears the
        // container's path list only after a successful post.
        asyncUnit.call = ApiServices.actService.postUserComment(AppUtils.getUserId(),
                activity.getCommentPublishModel2().getDataMap(),
                ((CstmGridImgContainer) activity._$_findCachedViewById(R.id.groupImgContainer)).getImagePaths(),
                activity.getCommentPublishModel2().getActivityTagIds(),
                activity.getCommentPublishModel2().getOrganizerTagIds());
        asyncUnit.async = true;

        //提交评论成功回调
        asyncUnit.onSuccess = new CommentSubmitSuccess(this);

        // An error only closes the loading dialog, so the user stays on the form.
        asyncUnit.onError(new CommentWriteClose(this));
        return Unit.INSTANCE;
    }

    public CommentWriteSetup(ActWriteCommentActivity publishCommentActivity2) {
        super(1);
        activity = publishCommentActivity2;
    }
}
