/*
 * Gson adapter for strings that turns JSON null and unreadable values into an empty string instead
 * of failing. Writing emits JSON null for a null value, else the string; write errors are printed
 * and swallowed. A null reader or writer fails Kotlin's null-parameter check.
 */
package app.net.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class StringTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader jsonReader) {
        if (jsonReader != null) {
            // Empty string is the result for JSON null, since that branch only consumes the token.
            String str = "";
            try {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // nextString also returns number tokens as text, so 42 gives "42"; booleans,
                    // objects and arrays throw and reach the catch.
                    str = jsonReader.nextString().toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
                str = "";
                try {
                    // The unread value is skipped so the next field lines up; a failure while
                    // skipping is ignored and "" is still returned.
                    jsonReader.skipValue();
                } catch (Exception ignored) {
                }
            }
            return str;
        }
        Intrinsics.checkNotNullParameter(null, "reader");
        throw null;
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        String str = (String) o;
        if (jsonWriter != null) {
            try {
                if (str == null) {
                    jsonWriter.nullValue();
                } else {
                    jsonWriter.value(str);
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
