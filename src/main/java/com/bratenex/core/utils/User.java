package com.bratenex.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratenex.core.App;
import com.google.gson.Gson;

/**
 * The signed-in user as the older screens read it. One record, kept as JSON in the app's shared
 * preferences; it is written together with the Room user (login, register, switch account) and
 * cleared together with it (logout).
 */
public class User {

    private static final String KEY = "user";

    public String api_token;
    public String user_id;
    public String first_name;
    public String last_name;
    public String email;
    public String phone;
    public String language;
    public String avatar;
    public Integer sync_calendar = 0;
    public Integer switchto_active;
    public String role;

    /**
     * The stored user as last read or written here, null when there is none; Kotlin reads it as
     * User.random.
     */
    public static User random = getRandom();

    /**
     * A fresh copy of the stored user, or null when nobody is signed in.
     */
    public static User getRandom() {
        String json = preferences().getString(KEY, null);
        random = json == null ? null : new Gson().fromJson(json, User.class);
        return random;
    }

    /**
     * Forgets the stored user; type is always User.
     */
    public static void truncate(Class<?> type) {
        preferences().edit().remove(KEY).apply();
        random = null;
    }

    public static void saveUser(com.bratenex.core.room.models.User roomUser) {
        saveUser(roomUser, null);
    }

    /**
     * Replaces the stored user with the fields of the Room user. The password is not stored.
     */
    public static void saveUser(com.bratenex.core.room.models.User roomUser, String password) {
        User user = new User();
        user.api_token = roomUser.getApi_token();
        user.user_id = String.valueOf(roomUser.getId());
        user.first_name = roomUser.getFirst_name();
        user.last_name = roomUser.getLast_name();
        user.email = roomUser.getEmail();
        user.phone = roomUser.getPhone();
        user.language = roomUser.getLanguage();
        user.switchto_active = roomUser.getSwitchto_active();
        user.role = roomUser.getRole();
        user.save();
    }

    public void save() {
        preferences().edit().putString(KEY, new Gson().toJson(this)).apply();
        random = this;
    }

    public String toStringFullName() {
        return first_name + " " + last_name;
    }

    private static SharedPreferences preferences() {
        return App.getInstance().getSharedPreferences(SharedPreferencesUtils.sharedPreferencesName, Context.MODE_PRIVATE);
    }
}
