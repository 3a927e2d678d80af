/*
 * Success handler for the phone binding request that DialogSetup builds: given a BindPhoneModel,
 * it opens the system dialer on the returned relation number, using the activity it reaches
 * through the dialog's outer references.
 */
package act.detail.callbacks;

import android.content.Intent;
import android.net.Uri;

import com.dorvinix.baselibrary.model.BindPhoneModel;

import app.text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialPhoneAction extends Lambda implements Function2 {
    public final DialogSetup dialog;

    public DialPhoneAction(DialogSetup d) {
        super(2);
        dialog = d;
    }

    @Override
    public Object invoke(Object entity, Object message) {
        BindPhoneModel it = (BindPhoneModel) entity;
        String msg = (String) message;
        // With a null model nothing is launched. ACTION_DIAL only fills in the dialer and places
        // no call; for relation number 123 the data is tel:123.
        if (it != null) {
            Intent intent = new Intent("android.intent.action.DIAL");
            StringBuilder sb = StringUtils.newBuilderFromString("tel:")
                    .append(it.getRelationNum());
            Uri uri = Uri.parse(sb.toString());
            intent.setData(uri);

            dialog.outer.outer.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
