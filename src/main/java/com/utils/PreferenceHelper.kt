/*
 * Wraps one private SharedPreferences file with defaulted reads, a generic put, and login setters
 * built on put.
 */
package com.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's saved settings and login state.
 */
class PreferenceHelper private constructor(context: Context) {

    companion object {
        fun getInstance(context: Context): PreferenceHelper {
            // Each call builds a new wrapper, but within a process they all share the same cached
            // SharedPreferences for that name.
            return PreferenceHelper(context)
        }
    }

    private val preferences: SharedPreferences = context.applicationContext.getSharedPreferences("zkb_preferences", Context.MODE_PRIVATE)

    val token: String
        get() = getString("token", "")

    fun getString(key: String, defValue: String): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    fun put(key: String, value: Any?) {
        val editor = preferences.edit()
        // Non-booleans go through toString, so put("n", 3) stores "3"; a null value removes the
        // key.
        if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value?.toString())
        // apply updates memory at once and writes to disk in the background.
        editor.apply()
    }

    fun setToken(token: String?) = put("token", token)

    fun setAccount(account: String?) = put("account", account)

    fun setPassword(password: String?) = put("password", password)

    fun setUserInfo(userInfo: String?) = put("userInfo", userInfo)
}
