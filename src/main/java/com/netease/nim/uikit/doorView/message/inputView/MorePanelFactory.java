/*
 * Builds the more-actions panel on the first read of InputView's lazy holder. The panel takes the
 * full parent width and is 160 dp tall. Its picture, video and location taps are wired to
 * callbacks that relay each one to the InputView's OnAction listener.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import app.common.util.DimenUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.widget.LinearLayout;

import com.netease.nim.uikit.doorView.message.panel.more.MorePanelView;

final class MorePanelFactory extends Lambda<MorePanelView> implements Function0<MorePanelView> {
    final Context context;
    final InputView inputView;

    MorePanelFactory(InputView inputView, Context context) {
        super(0);
        this.inputView = inputView;
        this.context = context;
    }

    @Override
    public final MorePanelView invoke() {
        MorePanelView panelView = new MorePanelView(this.context);
        Context context = panelView.getContext();
        // -1 is MATCH_PARENT. The height is 160 dp, not the emoji panel's 180 dp, converted with
        // DimenUtils.dp2px.
        panelView.setLayoutParams(new LinearLayout.LayoutParams(-1, DimenUtils.dp2px(context, 160)));
        panelView.setOnPicClick(new PicClickCallback(this));
        panelView.setOnVideoClick(new VideoClickCallback(this));
        panelView.setOnLocationClick(new LocationClickCallback(this));
        return panelView;
    }
}
