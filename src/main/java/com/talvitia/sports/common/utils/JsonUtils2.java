/*
 * Converts between JSON text and objects with Gson, using one static instance for maps, single
 * objects and serialization while jsonToList builds its own. Failures mostly come back as an empty
 * list or null rather than as an exception.
 */
package com.talvitia.sports.common.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils2 {
  private static Gson gson = new Gson();

  public static Gson getGson() {
    return gson;
  }
  /**
   * Parses the text into a tree first, and anything but a top-level array gives an empty list.
   * Each array element is converted on its own, so an exception partway through keeps the elements
   * already added.
   */
  public static <T> List<T> jsonToList(String json, Class<T> clazz) {
    Gson gson = new Gson();
    List<T> list = new ArrayList<>();
    try {
      JsonElement jsonElement = JsonParser.parseString(json);
      if (jsonElement == null) return list;
      if (jsonElement.isJsonArray()) {
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        for (JsonElement o : jsonArray) {
          T ele = gson.fromJson(o, clazz);
          list.add(ele);
        }
      }
    } catch (Exception e) {
      Log.e("JsonUtil", "jsonToList: ", e);
    }
    return list;
  }

  /**
   * Gson exceptions are not caught here, unlike in the other converters.
   */
  public static <T> Map<String, T> jsonToMap(String json) {
    if (gson != null) {
      Map<String, T> map = gson.fromJson(json, new TypeToken<Map<String, T>>() {
      }.getType());
      return map;
    }
    return null;
  }

  public static <T> T jsonToObject(String json, Class<T> clazz) {
    T t = null;
    try {
      if (gson != null) {
        t = gson.fromJson(json, clazz);
      }
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return t;
  }

  /**
   * Returns null when serialization throws.
   */
  public static String toJson(Object object) {
    String jsonStr = null;
    try {
      if (gson != null) {
        jsonStr = gson.toJson(object);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonStr;
  }
}
