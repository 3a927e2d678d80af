/*
 * Kotlin property delegate that reads and writes one SharedPreferences entry. The typed getter is
 * chosen from the runtime type of the default value, and the typed putter from the runtime type of
 * the value being set. Long, String, Integer, Boolean, Float and Double are handled, with Double
 * narrowed to float; any other type, including null, throws IllegalArgumentException. The key
 * current_city_code falls back to a fixed code when its stored string is blank.
 */
package app.update.tools;

import app.util.AppUtils;

import kotlin.properties.ReadWriteProperty;
import kotlin.text.StringsKt;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public final class PreferenceDelegate<T> implements ReadWriteProperty<Object, T> {

    public final String key;
    public final T defaultValue;

    public PreferenceDelegate(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        String name = key;
        T fallback = defaultValue;
        SharedPreferences preferences = AppUtils.getSharedPreferences();
        Object result;
        // A null default matches none of the branches and ends in the IllegalArgumentException
        // below.
        if (fallback instanceof Long) {
            result = preferences.getLong(name, ((Number) fallback).longValue());
        } else if (fallback instanceof String) {
            result = preferences.getString(name, (String) fallback);
        } else if (fallback instanceof Integer) {
            result = preferences.getInt(name, ((Number) fallback).intValue());
        } else if (fallback instanceof Boolean) {
            result = preferences.getBoolean(name, (Boolean) fallback);
        } else {
            // Float 和 Double 都按 Float 读取
            float floatValue;
            if (fallback instanceof Float) {
                floatValue = ((Number) fallback).floatValue();
            } else {
                if (!(fallback instanceof Double)) {
                    throw new IllegalArgumentException("This type can be saved into Preferences");
                }
                // For a Double default, the value read back is a Float, so 0.1 returns as 0.1f
                // rather than a Double.
                floatValue = (float) ((Number) fallback).doubleValue();
            }
            result = preferences.getFloat(name, floatValue);
        }
        // 城市编码为空时使用默认城市编码
        if ("current_city_code".equals(key)) {
            String cityCode = result instanceof String ? (String) result : null;
            // Only a blank string is replaced: a stored "" or "  " returns "028", and any other
            // string is returned unchanged.
            if (cityCode != null && StringsKt.isBlank(cityCode)) {
                return (T) "028";
            }
        }
        return (T) result;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        String name = key;
        SharedPreferences.Editor editor = AppUtils.getSharedPreferences().edit();
        SharedPreferences.Editor result;
        if (value instanceof Long) {
            result = editor.putLong(name, ((Number) value).longValue());
        } else if (value instanceof String) {
            result = editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            result = editor.putInt(name, ((Number) value).intValue());
        } else if (value instanceof Boolean) {
            result = editor.putBoolean(name, (Boolean) value);
        } else {
            // Float 和 Double 都按 Float 保存
            float floatValue;
            if (value instanceof Float) {
                floatValue = ((Number) value).floatValue();
            } else {
                if (!(value instanceof Double)) {
                    // A null value also ends here, so a preference cannot be removed through this
                    // setter.
                    throw new IllegalArgumentException("This type can be saved into Preferences");
                }
                floatValue = (float) ((Number) value).doubleValue();
            }
            result = editor.putFloat(name, floatValue);
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        result.apply();
    }
}
