/*
 * Relays the more panel's location tap to the host through
 * InputView.OnAction.onPanelMoreLocationClick; with no OnAction set, the tap does nothing.
 * MorePanelFactory builds it and links it to its InputView.
 */
package com.netease.nim.uikit.doorView.message.inputView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationClickCallback extends Lambda<Unit> implements Function0<Unit> {
    final MorePanelFactory factory;

    LocationClickCallback(MorePanelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Unit invoke() {
        InputView.OnAction onAction = this.factory.inputView.onAction;
        if (onAction != null) {
            onAction.onPanelMoreLocationClick();
        }
        return Unit.INSTANCE;
    }
}
