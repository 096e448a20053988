/*
 * Keeps the login token in the "userinfo" SharedPreferences file through one lazily created
 * instance built from the BaseApplication context, so the application must exist before first use.
 */
package com.talvitia.sports.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvitia.sports.common.baseapp.BaseApplication;

public class TokenStore {

    private static TokenStore instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private TokenStore(Context context) {
        this.prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        // One editor is created here and reused for every save.
        this.editor = prefs.edit();
    }

    public static synchronized TokenStore getInstance() {
        if (instance == null) {
            instance = new TokenStore(BaseApplication.getInstance());
        }
        return instance;
    }

    public void saveToken(String token) {
        editor.putString("token", token);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public String getToken() {
        // When no token has been saved, an empty string is returned.
        return prefs.getString("token", "");
    }
}
