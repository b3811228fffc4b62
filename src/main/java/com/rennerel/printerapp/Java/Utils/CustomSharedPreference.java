package com.rennerel.printerapp.Java.Utils;

import android.content.Context;
import android.content.SharedPreferences;

// The app's key-value settings, one SharedPreferences file shared by the Java and Compose screens.
public class CustomSharedPreference {

    private final SharedPreferences prefs;

    public CustomSharedPreference(Context context) {
        prefs = context.getSharedPreferences("printer_app_prefs", Context.MODE_PRIVATE);
    }

    // Never null: callers compare the result with equals().
    public String getkeyvalue(String key) {
        return prefs.getString(key, "");
    }

    public void setkeyvalue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getintkeyvalue(String key) {
        return prefs.getInt(key, 0);
    }

    public void setintkeyvalue(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getbooleankey(String key) {
        return prefs.getBoolean(key, false);
    }

    public void setbooleankey(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean isPremium() {
        return getkeyvalue("isPremium").equals("true");
    }
}
