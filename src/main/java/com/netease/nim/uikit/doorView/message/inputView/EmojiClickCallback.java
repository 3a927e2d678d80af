/*
 * Forwards each emoji tapped in the emoji panel to InputView.emojiClick, which appends it at the
 * end of the message field. EmojiPanelFactory creates it.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EmojiClickCallback extends Lambda<Unit> implements Function1<CharSequence, Unit> {
    final EmojiPanelFactory factory;

    EmojiClickCallback(EmojiPanelFactory factory) {
        super(1);
        this.factory = factory;
    }

    @Override
    public final Unit invoke(CharSequence it) {
        this.factory.inputView.emojiClick(it);
        return Unit.INSTANCE;
    }
}
