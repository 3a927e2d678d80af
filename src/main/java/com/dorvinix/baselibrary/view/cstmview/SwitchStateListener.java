/*
 * Adapts a Kotlin Boolean callback to the switch library's state listener. Each toggle reports the
 * requested state to the callback, then moves the switch to that state.
 */
package com.dorvinix.baselibrary.view.cstmview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ch.ielse.view.SwitchView;

public final class SwitchStateListener implements SwitchView.OnStateChangedListener {

    private final Function1<? super Boolean, Unit> listener;

    public SwitchStateListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    // 开关打开
    @Override
    public void toggleToOn(SwitchView switchView) {
        listener.invoke(true);
        // A null switchView still gets the callback but is not toggled.
        if (switchView != null) {
            switchView.toggleSwitch(true);
        }
    }

    // 开关关闭
    @Override
    public void toggleToOff(SwitchView switchView) {
        listener.invoke(false);
        if (switchView != null) {
            switchView.toggleSwitch(false);
        }
    }

}
