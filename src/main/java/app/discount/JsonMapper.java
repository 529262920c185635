package app.discount;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON to and from model objects, through Gson under the names the app calls.
 */
public class JsonMapper {

    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** For generic types, e.g. {@code new TypeToken<ArrayList<String>>() {}.getType()}. */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public <T> T parse(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public Object parseRaw(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }

    public <T> T fromJsonWithType(String json, Type type) {
        return fromJson(json, type);
    }
}
