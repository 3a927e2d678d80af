/*
 * Zero-argument function that builds a new FavoritesVideoFragment; FavoritesActivity holds the
 * result lazily, and ViewPageAdapter returns it for page position 1.
 */
package com.dorvinix.user.view.favorites;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentFactory extends Lambda implements Function0 {
    public static final VideoFragmentFactory INSTANCE = new VideoFragmentFactory();

    public VideoFragmentFactory() {
        super(0);
    }

    public final Object invoke() {
        return new FavoritesVideoFragment();
    }
}
