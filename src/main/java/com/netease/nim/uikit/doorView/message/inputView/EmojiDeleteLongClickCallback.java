/*
 * Handles a long press on the emoji panel's delete key. It posts one backspace on the input view
 * 300 ms later and returns true, which marks the long press as handled.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmojiDeleteLongClickCallback extends Lambda<Boolean> implements Function0<Boolean> {
    final EmojiPanelFactory factory;

    EmojiDeleteLongClickCallback(EmojiPanelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Boolean invoke() {
        this.factory.inputView.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                EmojiDeleteLongClickCallback.this.factory.inputView.deleteInput();
            }
        }, 300);
        return true;
    }
}
