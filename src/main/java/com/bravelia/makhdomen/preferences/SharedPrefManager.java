/*
 * Every setter uses apply(), so a later read through any instance sees the value at once while the
 * disk write runs in the background. getUserData returns null before the first setUserData and
 * after Logout. Logout removes the user and clears the login flag in one edit, keeping the guest
 * flag and the position.
 */
package com.bravelia.makhdomen.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravelia.makhdomen.models.UserModel;
import com.google.gson.Gson;

/**
 * The signed-in user, the login and guest flags and the last known position, kept in the app's
 * shared preferences. The position reads "0" until the first fix.
 */
public class SharedPrefManager {

    /**
     * Shared by every instance; the language lives in a separate file, so Logout leaves it
     * untouched.
     */
    private static final String PREF_NAME = "makhdomen";
    private final SharedPreferences preferences;

    public SharedPrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean getLoginStatus() {
        return preferences.getBoolean("login_status", false);
    }

    public void setLoginStatus(boolean status) {
        preferences.edit().putBoolean("login_status", status).apply();
    }

    public void setGuest(boolean guest) {
        preferences.edit().putBoolean("guest", guest).apply();
    }

    public UserModel getUserData() {
        String json = preferences.getString("user", null);
        // Gson rebuilds the model from its stored JSON; a field missing there comes back null or
        // 0.
        return json == null ? null : new Gson().fromJson(json, UserModel.class);
    }

    public void setUserData(UserModel user) {
        preferences.edit().putString("user", new Gson().toJson(user)).apply();
    }

    /**
     * Kept as a string; callers parse it, and nothing here checks that it is a number.
     */
    public String getMyLat() {
        return preferences.getString("my_lat", "0");
    }

    public void setMyLat(String lat) {
        preferences.edit().putString("my_lat", lat).apply();
    }

    public String getMyLng() {
        return preferences.getString("my_lng", "0");
    }

    public void setMyLng(String lng) {
        preferences.edit().putString("my_lng", lng).apply();
    }

    public void Logout() {
        preferences.edit().remove("user").putBoolean("login_status", false).apply();
    }
}
