/*
 * Gson adapter for doubles that turns JSON null and unreadable values into 0.0 instead of failing.
 * Writing emits JSON null for a null value, else the number; write errors are printed and
 * swallowed. A null reader or writer fails Kotlin's null-parameter check.
 */
package app.net.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class DoubleTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        Double valueOf;
        if (jsonReader != null) {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    valueOf = Double.valueOf(0.0d);
                } else {
                    // nextDouble also parses numeric strings, so "1.5" gives 1.5; text such as
                    // "abc", or an object or array, throws and goes to the catch.
                    valueOf = Double.valueOf(jsonReader.nextDouble());
                }
                return valueOf;
            } catch (Exception e) {
                e.printStackTrace();
                // The bad value is skipped so the following field starts at the right token; a
                // failure while skipping is ignored and 0.0 is still returned.
                try {
                    jsonReader.skipValue();
                } catch (Exception ignored) {
                }
                return Double.valueOf(0.0d);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        Double d = (Double) o;
        if (jsonWriter != null) {
            try {
                if (d == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.value(d.doubleValue());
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
