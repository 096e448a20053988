package app.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Puts values into a JSONObject without the checked JSONException: a value the object refuses
 * (a NaN or infinite number) is left out. A null value removes the key, as JSONObject.put does.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static void putString(JSONObject json, String key, String value) {
        putObject(json, key, value);
    }

    public static void putNumber(JSONObject json, String key, Number value) {
        putObject(json, key, value);
    }

    public static void putObject(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
