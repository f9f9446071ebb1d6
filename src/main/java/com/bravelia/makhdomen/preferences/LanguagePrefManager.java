package com.bravelia.makhdomen.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app language, "ar" (the default) or "en". It is sent as the lang header and applied to
 * every screen by ParentActivity.
 */
public class LanguagePrefManager {

    private final SharedPreferences preferences;

    public LanguagePrefManager(Context context) {
        preferences = context.getSharedPreferences("makhdomen_language", Context.MODE_PRIVATE);
    }

    public String getAppLanguage() {
        return preferences.getString("app_language", "ar");
    }

    public void setAppLanguage(String language) {
        preferences.edit().putString("app_language", language).apply();
    }
}
