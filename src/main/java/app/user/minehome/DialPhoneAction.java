/*
 * Zero-argument callback that opens the phone dialer on the number shown by the customer service
 * screen. It reads the host activity's phoneNumTv text, puts the tel: scheme in front and starts a
 * DIAL intent from the host.
 */
package app.user.minehome;

import com.dorvinix.user.view.CustomerServiceActivity;
import app.text.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.dorvinix.user.R;

public final class DialPhoneAction extends Lambda implements Function0 {
    public final CustomerServiceActivity host;

    public DialPhoneAction(CustomerServiceActivity groupMemberListOwner) {
        super(0);
        this.host = groupMemberListOwner;
    }

    @Override
    public Object invoke() {
        StringBuilder builder = StringUtils.newBuilderFromString("tel:");
        TextView textView = (TextView) this.host._$_findCachedViewById(R.id.phoneNumTv);
        Intrinsics.checkNotNullExpressionValue(textView, "phoneNumTv");
        // The view text is appended unchanged, so a displayed 4008001234 becomes the URI
        // tel:4008001234.
        Uri parse = Uri.parse(builder.append(textView.getText()).toString());
        Intent intent = new Intent("android.intent.action.DIAL", parse);
        intent.setFlags(268435456);
        this.host.startActivity(intent);
        return Unit.INSTANCE;
    }
}
