/*
 * Handles a failed follow request by ending the loading state of a button held through a weak
 * reference. The error argument is ignored and Unit is returned, so the class fits a one-argument
 * Kotlin callback.
 */
package com.dorvinix.act.view.detail;

import com.dorvinix.baselibrary.view.cstmview.LoadingButtonGroup;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The organizer's follow failed (the request shows the error): the button stops loading.
 */
public class FollowFailureAction extends Lambda implements Function1 {
    public final WeakReference<LoadingButtonGroup> loadingButtonGroup;

    public FollowFailureAction(WeakReference<LoadingButtonGroup> loadingButtonGroup) {
        super(1);
        this.loadingButtonGroup = loadingButtonGroup;
    }

    @Override
    public Object invoke(Object e) {
        // The button may already be gone along with its screen, and then nothing is done.
        LoadingButtonGroup group = loadingButtonGroup.get();
        if (group != null) {
            group.stopLoading();
        }
        return Unit.INSTANCE;
    }
}
