/*
 * Stores and reads the device token in the app's private shared preferences file.
 */
package com.bratenex.core.utils

import android.content.Context
import com.bratenex.core.App

object SharedPreferencesUtils {

    const val sharedPreferencesName = "RmsSharedPreferences"

    /**
     * If no token has been saved, an empty string is returned instead of null.
     */
    fun getDeviceToken(): String =
            App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)?.getString("deviceToken",
                    null)
                    ?: ""

    fun saveDeviceToken(token: String) {
        val sharedPreferences = App.getInstance().getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("deviceToken", token)
        // apply writes to disk asynchronously, but a following getDeviceToken already sees the new
        // value.
        editor.apply()
    }
}
