/*
 * Gson adapter for longs that turns JSON null and values that are not whole longs into 0 instead
 * of failing. Writing emits JSON null for a null value, else the number; write errors are printed
 * and swallowed. A null reader or writer fails Kotlin's null-parameter check.
 */
package app.net.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class LongTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        Long valueOf;
        if (jsonReader != null) {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    valueOf = Long.valueOf(0);
                } else {
                    try {
                        // nextLong accepts longs and strings holding longs, so "12" gives 12; 2.5
                        // or "x" throw NumberFormatException, and an object or array throws
                        // IllegalStateException.
                        valueOf = Long.valueOf(jsonReader.nextLong());
                    } catch (NumberFormatException | IllegalStateException e) {
                        // The bad value is skipped before rethrowing, so the outer catch returns 0
                        // and the reader stays aligned for the next field.
                        jsonReader.skipValue();
                        throw e;
                    }
                }
                return valueOf;
            } catch (Exception e) {
                e.printStackTrace();
                return Long.valueOf(0);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        Long l = (Long) o;
        if (jsonWriter != null) {
            try {
                if (l == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.value(l.longValue());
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
