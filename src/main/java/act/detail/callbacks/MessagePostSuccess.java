/*
 * Success callback for posting a message. With a non-null model it shows a toast and returns the
 * model to the caller in an Intent under "result_act_msg" with RESULT_OK. It then closes the
 * screen.
 */
package act.detail.callbacks;

import android.app.Activity;
import android.content.Intent;

import com.dorvinix.act.model.ActMessageModel;
import com.dorvinix.act.view.detail.ActWriteMsgActivity;

import app.util.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

//发送留言成功
public final class MessagePostSuccess extends Lambda implements Function2 {
    public final MessageOwner parent;

    @Override
    public Object invoke(Object para, Object errorPara) {
        ActMessageModel it= (ActMessageModel)para;
        String message= (String) errorPara;
        ActWriteMsgActivity activity = parent.this$1.this$0;
        // A null model leaves the screen open and sets no result.
        if (it!=null)
        {
            AppUtils.showToast(activity, "留言成功");
            Intent intent=new Intent();
            intent.putExtra("result_act_msg",it);
            // The result is set before onBackPressed so it is in place when the screen closes.
            parent.this$1.this$0.setResult(Activity.RESULT_OK,intent);
            parent.this$1.this$0.onBackPressed();
        }
        return Unit.INSTANCE;
    }

    public MessagePostSuccess(MessageOwner messageOwner) {
        super(2);
        parent = messageOwner;
    }
}
