/*
 * Contract for applying a string-keyed value map onto a target of type M.
 */
package app.base.ui.widget;

import android.util.ArrayMap;

public interface ArrayMapApplier<M> {
    void apply(M view, ArrayMap<String, Object> map);
}
