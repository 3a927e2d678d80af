/*
 * Handles the emoji panel's delete tap by calling InputView.deleteInput, which sends one backspace
 * key press to the message field.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmojiDeleteCallback extends Lambda<Unit> implements Function0<Unit> {
    final EmojiPanelFactory factory;

    EmojiDeleteCallback(EmojiPanelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Unit invoke() {
        this.factory.inputView.deleteInput();
        return Unit.INSTANCE;
    }
}
