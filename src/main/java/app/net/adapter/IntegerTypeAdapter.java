/*
 * Gson adapter for integers that turns JSON null and values that are not whole ints into 0 instead
 * of failing. Writing emits JSON null for a null value, else the number; write errors are printed
 * and swallowed. A null reader or writer fails Kotlin's null-parameter check.
 */
package app.net.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class IntegerTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        Integer valueOf;
        if (jsonReader != null) {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    valueOf = Integer.valueOf(0);
                } else {
                    try {
                        // nextInt accepts ints and strings holding ints, so "7" gives 7; 1.5 or
                        // "abc" throw NumberFormatException and an object or array throws
                        // IllegalStateException.
                        valueOf = Integer.valueOf(jsonReader.nextInt());
                    } catch (NumberFormatException | IllegalStateException e) {
                        // The bad value is skipped before rethrowing, so the outer catch returns 0
                        // and the next field still lines up; for "abc" the result is 0.
                        jsonReader.skipValue();
                        throw e;
                    }
                }
                return valueOf;
            } catch (Exception e) {
                e.printStackTrace();
                return Integer.valueOf(0);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        Integer num = (Integer) o;
        if (jsonWriter != null) {
            try {
                if (num == null) {
                    jsonWriter.nullValue();
                } else {
                    // The Number overload of value writes the boxed integer directly.
                    jsonWriter.value(num);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        }
    }
}
