/*
 * Builds the emoji panel the first time InputView reads its lazy holder. The panel takes the full
 * parent width and is 180 dp tall. Its tap, delete and long-press delete are wired to callbacks
 * that reach back into the InputView through this factory's inputView field.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import app.common.util.DimenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.LinearLayout;

import com.netease.nim.uikit.doorView.message.panel.emoji.EmojiPanelView;

final class EmojiPanelFactory extends Lambda<EmojiPanelView> implements Function0<EmojiPanelView> {
    final Context context;
    final InputView inputView;

    EmojiPanelFactory(InputView inputView, Context context) {
        super(0);
        this.inputView = inputView;
        this.context = context;
    }

    @Override
    public final EmojiPanelView invoke() {
        EmojiPanelView panelView = new EmojiPanelView(this.context);
        Context context = panelView.getContext();
        // -1 is MATCH_PARENT; the 180 dp height is converted with DimenUtils.dp2px using the
        // panel's own context.
        panelView.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.dp2px(context, 180)));
        panelView.setOnEmojiClick(new EmojiClickCallback(this));
        panelView.setOnDeleteClick(new EmojiDeleteCallback(this));
        panelView.setOnDeleteLongClick(new EmojiDeleteLongClickCallback(this));
        return panelView;
    }
}
