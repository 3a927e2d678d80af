/*
 * Builds a fixed, insertion-ordered map of four sort keys to labels once, at class load. The
 * LinkedHashMap keeps iteration in the order ALL, LATEST, HOTTEST, NEAREST.
 */
package app.sort;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;

public final class SortOptions {
    // Sort keys mapped to their display labels, in display order.
    public static final LinkedHashMap<String, String> options;

    static {
        Pair[] pairs = {new Pair<>("ALL", "综合"), new Pair<>("LATEST", "最新"),
                new Pair<>("HOTTEST", "最热"), new Pair<>("NEAREST", "附近")};
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        MapsKt.putAll(map, pairs);
        options = map;
    }
}
