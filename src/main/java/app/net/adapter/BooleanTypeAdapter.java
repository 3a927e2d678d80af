/*
 * Gson adapter that reads booleans leniently: JSON null, any token that is not a boolean, and any
 * read error all yield false instead of failing the parse. Writing emits JSON null for a null
 * value and the boolean otherwise; write errors are printed and swallowed. A null reader or writer
 * fails Kotlin's null-parameter check, which throws before the unreachable throw null.
 */
package app.net.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        Boolean valueOf;
        if (jsonReader != null) {
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    // The null token must be consumed so the reader moves on to the next value.
                    jsonReader.nextNull();
                    valueOf = Boolean.valueOf(false);
                } else if (jsonReader.peek() != JsonToken.BOOLEAN) {
                    // A quoted "true" is a string token; it is skipped and read as false.
                    jsonReader.skipValue();
                    valueOf = Boolean.valueOf(false);
                } else {
                    valueOf = Boolean.valueOf(jsonReader.nextBoolean());
                }
                return valueOf;
            } catch (Exception e) {
                e.printStackTrace();
                return Boolean.valueOf(false);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        Boolean bool = (Boolean) o;
        if (jsonWriter != null) {
            try {
                if (bool == null) {
                    jsonWriter.nullValue();
                } else {
                    // Null input is written as JSON null rather than false, so writing is not
                    // symmetric with reading.
                    jsonWriter.value((boolean) bool.booleanValue());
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
