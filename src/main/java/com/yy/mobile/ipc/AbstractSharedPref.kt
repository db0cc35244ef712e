/*
 * Wraps a SharedPreferences so subclasses read and write ints and strings by key, each write
 * applying asynchronously.
 */
package com.yy.mobile.ipc

import android.content.SharedPreferences

abstract class AbstractSharedPref(private val pref: SharedPreferences) {
    fun putInt(key: String, value: Int) = pref.edit().putInt(key, value).apply()

    fun putString(key: String, value: String) = pref.edit().putString(key, value).apply()

    fun getInt(key: String, defaultValue: Int) = pref.getInt(key, defaultValue)

    /**
     * The elvis turns a null stored string into the default, so callers always get a non-null
     * value.
     */
    fun getString(key: String, defaultValue: String) = pref.getString(key, defaultValue) ?: defaultValue
}
