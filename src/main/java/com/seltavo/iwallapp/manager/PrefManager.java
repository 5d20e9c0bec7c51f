package com.seltavo.iwallapp.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's SharedPreferences.
 */
public class PrefManager {

    private SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("PrefManager", Context.MODE_PRIVATE);
    }

    /**
     * Gives "" for a key that was never set.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
