/*
 * Runs when the message field is tapped: it closes the emoji and more panels. Then, 50 ms later,
 * it raises the soft keyboard on the message field; this is the same delay the panel setters use
 * before showing a panel. InputView.initView installs it.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

import androidx.emoji.widget.EmojiAppCompatEditText;

import com.netease.nim.uikit.R;

final class HidePanelsClick extends Lambda<Unit> implements Function1<View, Unit> {
    final InputView inputView;

    HidePanelsClick(InputView inputView) {
        super(1);
        this.inputView = inputView;
    }

    @Override
    public final Unit invoke(View it) {
        this.inputView.setShowEmojiPanel(false);
        this.inputView.setShowMorePanel(false);
        this.inputView.view.postDelayed(new Runnable() {
            @Override
            public final void run() {
                EmojiAppCompatEditText messageInputEt = (EmojiAppCompatEditText) HidePanelsClick.this.inputView.view.findViewById(R.id.messageInputEt);
                AppUtils.showSoftInput(messageInputEt);
            }
        }, 50);
        return Unit.INSTANCE;
    }
}
