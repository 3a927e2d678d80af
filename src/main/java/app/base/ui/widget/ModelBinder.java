/*
 * Contract to bind, and later unbind, a string-keyed value map to a target.
 */
package app.base.ui.widget;

import android.util.ArrayMap;

public interface ModelBinder<M> {
    void bind(M view, ArrayMap<String, Object> map);

    void unbind(M view, ArrayMap<String, Object> map);
}
