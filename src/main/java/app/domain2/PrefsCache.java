/*
 * Wraps one SharedPreferences file, opened in MODE_PRIVATE, with string get and put and a
 * clear-all. A single Editor is kept and reused for every write, and each write is applied
 * asynchronously.
 */
package app.domain2;

import android.content.Context;
import android.content.SharedPreferences;

@Deprecated
public class PrefsCache {
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;

    public PrefsCache(String name, Context c) {
        sp = c.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sp.edit();
        editor.apply();
    }

    public void clearAll() {
        editor.clear().apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value).apply();
    }

}
