/*
 * Zero-argument function that builds a new FavoritesActFragment; FavoritesActivity passes INSTANCE
 * to LazyKt.lazy, so each activity creates that fragment once.
 */
package com.dorvinix.user.view.favorites;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActFragmentFactory extends Lambda implements Function0 {
    public static final ActFragmentFactory INSTANCE = new ActFragmentFactory();

    public ActFragmentFactory() {
        super(0);
    }

    public final Object invoke() {
        return new FavoritesActFragment();
    }
}
