/*
 * Two-argument callback that takes a bound-phone result and opens the phone dialer with that
 * record's relation number already filled in. The second argument, a String, is cast but never
 * used.
 */
package act.detail.callbacks;

import com.dorvinix.act.view.detail.ActDetailDescFragmentNew;
import android.content.Intent;
import android.net.Uri;

import com.dorvinix.baselibrary.model.BindPhoneModel;

import app.text.StringUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DescDialPhoneAction extends Lambda implements Function2 {
    public final ActDetailDescFragmentNew owner;

    public DescDialPhoneAction(ActDetailDescFragmentNew groupShareOwner) {
        super(2);
        this.owner = groupShareOwner;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        BindPhoneModel bindPhoneModel = (BindPhoneModel) o;
        String str = (String) o1;
        // A null model skips the dialer and still returns Unit.
        if (bindPhoneModel != null) {
            Intent intent = new Intent("android.intent.action.DIAL");
            // Builds a tel: URI, so relation number 12345 gives tel:12345; the DIAL action puts
            // the number in the dialer but does not place the call.
            StringBuilder newBuilderFromString = StringUtils.newBuilderFromString("tel:");
            newBuilderFromString.append(bindPhoneModel.getRelationNum());
            intent.setData(Uri.parse(newBuilderFromString.toString()));
            this.owner.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
