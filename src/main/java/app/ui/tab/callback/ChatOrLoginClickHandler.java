/*
 * Click handler on the profile fragment that opens a one-to-one chat with the shown user when
 * someone is logged in, and the login screen otherwise.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.view.View;

import com.dorvinix.baselibrary.router.providerImp.IIMProvider;
import com.dorvinix.user.view.loginReg.LoginActivity;

public final class ChatOrLoginClickHandler extends Lambda implements Function1 {

    public final OtherDetailFragment owner;

    public ChatOrLoginClickHandler(OtherDetailFragment otherDetailFragment) {
        super(1);
        this.owner = otherDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        if (AppUtils.isLogin()) {
            // When logged in, smartLoginIM gets StartChat as its first callback and ShowMessage as
            // its last; if the fragment returns no IM provider, the click does nothing.
            IIMProvider imProvider2 = OtherDetailFragment.getImProvider2(this.owner);
            if (imProvider2 != null) {
                imProvider2.smartLoginIM(owner, new StartChat(this), null, new ShowMessage(this));
            }
        } else {
            // When logged out, this only starts LoginActivity and opens no chat itself.
            this.owner.startActivity(new Intent(OtherDetailFragment.getContextFor(this.owner), LoginActivity.class));
        }
        return Unit.INSTANCE;
    }
}
