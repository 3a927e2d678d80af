/*
 * Message callback that ChatOrLoginClickHandler passes to smartLoginIM; it shows the received
 * string as a toast on the fragment reached through owner.owner.
 */
package app.ui.tab.callback;

import app.util.AppUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.Fragment;

public final class ShowMessage extends Lambda implements Function1 {

    /**
     * Click handler whose owner is the fragment used as the toast context.
     */
    public final ChatOrLoginClickHandler owner;

    public ShowMessage(ChatOrLoginClickHandler chatOrLoginClickHandler) {
        super(1);
        this.owner = chatOrLoginClickHandler;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        AppUtils.showToast((Fragment) this.owner.owner, (CharSequence) str);
        return Unit.INSTANCE;
    }
}
