/*
 * Kotlin no-argument lambda that builds a new PagerSnapHelper on each invoke; its single shared
 * INSTANCE is handed to lazy, so the helper is created on first use.
 */
package com.dorvinix.video.cstmview;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class PagerSnapHelperFactory extends Lambda implements Function0 {
    public static final PagerSnapHelperFactory INSTANCE;

    @NotNull
    @Override
    public PagerSnapHelper invoke() {
        return new PagerSnapHelper();
    }

    PagerSnapHelperFactory() {
        super(0);
    }

    static {
        INSTANCE = new PagerSnapHelperFactory();
    }
}
