/*
 * Plugs one Gson instance into Retrofit. For each declared body type it looks up a TypeAdapter and
 * wraps it in a converter that either writes outgoing objects as UTF-8 JSON or parses incoming
 * bodies. Both converters use the Gson's own reader and writer settings through newJsonReader and
 * newJsonWriter.
 */
package app.api.error;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {

  public final Gson gson;

  public GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }
  //响应体转换器
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    // The adapter is looked up when Retrofit asks for the converter, and then reused for every
    // body that converter handles.
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
  //请求体转换器
  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    TypeAdapter adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  public final static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public final static MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public final static Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
      // JSON is written into an in-memory okio Buffer through a UTF-8 writer. Closing jsonWriter
      // flushes that writer, so readByteString sees every byte.
      Buffer buffer = new Buffer();
      Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
      JsonWriter jsonWriter = gson.newJsonWriter(writer);
      adapter.write(jsonWriter, value);
      jsonWriter.close();
      return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
  }

  public final static class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
      this.gson = gson;
      this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      // string() reads the whole body into memory. The text is then turned back into bytes using
      // the charset from Content-Type, or UTF-8 when none is given, and parsed through a
      // JsonReader.
      String response = value.string();
      MediaType mediaType = value.contentType();
      Charset charset = mediaType != null ? mediaType.charset(Charset.forName("utf-8")) : Charset.forName("utf-8");

      ByteArrayInputStream bais = new ByteArrayInputStream(response.getBytes(charset));
      InputStreamReader reader = new InputStreamReader(bais, charset);
      JsonReader jsonReader = gson.newJsonReader(reader);
      try {
        T result = adapter.read(jsonReader);
        return result;
      }finally {
        // The body is closed even when the adapter throws on malformed JSON.
        value.close();
      }
    }
  }
}
