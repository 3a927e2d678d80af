/*
 * Handles the result of a comment post. When the returned comment model is non-null, it shows a
 * success toast and empties the image container's path list. It then sends the model back to the
 * opening screen in an Intent under "result_act_msg" with RESULT_OK and leaves the screen. It
 * reaches the activity through the CommentWriteSetup that created it.
 */
package act.detail.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.dorvinix.act.R;
import com.dorvinix.act.model.ActCommentModel;
import com.dorvinix.act.view.detail.ActWriteCommentActivity;
import com.dorvinix.baselibrary.view.cstmview.CstmGridImgContainer;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

//提交评论成功回调
public final class CommentSubmitSuccess extends Lambda implements Function2 {
    public final CommentWriteSetup setup;

    @Override
    public Object invoke(Object result,Object stat) {
        ActCommentModel resultActCommentModel = (ActCommentModel)result;
        String message = (String)stat;

        ActWriteCommentActivity activity = setup.activity;
        // A null model does nothing, so the screen stays open and no result is set.
        if (resultActCommentModel!=null)
        {
            AppUtils.showToast(activity, "发表评价成功");
            ((CstmGridImgContainer) setup.activity._$_findCachedViewById(R.id.groupImgContainer)).getImagePaths().clear();
            Intent intent=new Intent();
            intent.putExtra("result_act_msg", resultActCommentModel);
            // The result is set before onBackPressed so it is in place when the screen closes.
            setup.activity.setResult(Activity.RESULT_OK,intent);
            setup.activity.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public CommentSubmitSuccess(CommentWriteSetup publishCommentActivity2) {
        // The arity passed to Lambda matches the two arguments of Function2.
        super(2);
        setup = publishCommentActivity2;
    }
}
