/*
 * Zero-argument function that returns a new UserFavoritesTabAdapter; FavoritesActivity wraps
 * INSTANCE in LazyKt.lazy, so its CommonNavigator and setIndicatorTitle share that one adapter.
 */
package com.dorvinix.user.view.favorites;

import com.dorvinix.user.view.magicIndicatorUtil.UserFavoritesTabAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabAdapterFactory extends Lambda implements Function0 {
    public static final TabAdapterFactory INSTANCE = new TabAdapterFactory();

    public TabAdapterFactory() {
        super(0);
    }

    public final Object invoke() {
        return new UserFavoritesTabAdapter();
    }
}
