// Stands in for RxHttp's rxhttp.wrapper.utils.GsonUtil (the parsers call its fromJson).
// Its Gson reads a String field from any JSON value: an object or array becomes its JSON text, so a
// String target can take a "data" that is an object. Work done by Gson; a fastjson JSONObject or
// JSONArray target is read by fastjson, so its nested objects are fastjson values too.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public final class GsonUtil {
    private static Gson gson;

    private GsonUtil() {
    }

    private static Gson gson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .serializeNulls()
                    .registerTypeAdapter(String.class, new StringAdapter())
                    .create();
        }
        return gson;
    }

    public static <T> T fromJson(String json, Type type) {
        if (type instanceof Class && com.alibaba.fastjson.JSON.class.isAssignableFrom((Class<?>) type)) {
            return com.alibaba.fastjson.JSON.parseObject(json, type);
        }
        return gson().fromJson(json, type);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    /** Strings stay strings; objects and arrays become their JSON text; numbers and booleans their text. */
    private static final class StringAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                JsonElement element = JsonParser.parseReader(in);
                return element.toString();
            }
            if (token == JsonToken.BOOLEAN) {
                return String.valueOf(in.nextBoolean());
            }
            return in.nextString();
        }
    }
}
