/*
 * Callback that ChatOrLoginClickHandler passes first to smartLoginIM; it opens a one-to-one chat
 * with the fragment's userId.
 */
package app.ui.tab.callback;

import kotlin.Unit;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvinix.baselibrary.router.providerImp.IIMProvider;

import kotlin.reflect.KProperty;

public final class StartChat extends Lambda implements Function0 {

    public final ChatOrLoginClickHandler owner;

    public StartChat(ChatOrLoginClickHandler chatOrLoginClickHandler) {
        super(0);
        this.owner = chatOrLoginClickHandler;
    }

    @Override
    public Object invoke() {
        // The provider is looked up again at call time rather than reused from the click; if none
        // is returned, the chat is skipped.
        IIMProvider iIMProvider = OtherDetailFragment.getImProvider2(this.owner.owner);
        if (iIMProvider != null) {
            iIMProvider.startP2PIM(this.owner.owner.userId);
        }
        return Unit.INSTANCE;
    }
}
