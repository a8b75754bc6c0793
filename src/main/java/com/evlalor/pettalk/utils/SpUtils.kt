/*
 * Stores and reads single typed values in one private shared-preferences file named "SP", through
 * a lazily created shared instance. The type of the value or default argument picks the typed
 * getter or putter, so callers pass a default of the type they expect back.
 */
package com.evlalor.pettalk.utils

import android.content.Context
import android.content.SharedPreferences
import com.evlalor.pettalk.AppGlobals

class SpUtils {

    /**
     * Opened on first access from the application context, so AppGlobals.application must be set
     * before the first read or write.
     */
    val prefs: SharedPreferences by lazy {
        AppGlobals.application.getSharedPreferences("SP", Context.MODE_PRIVATE)
    }

    companion object{

       private var instance : SpUtils ?= null

        fun getInstance(): SpUtils{
            if(instance == null){
                instance = SpUtils();
            }
            return instance!!
        }

    }

    /**
     * Returns the stored value for key, or t if the key is absent; e.g. getValue("count", 0) goes
     * through getInt and yields 0 for a missing key.
     */
    fun <T> getValue(key: String, t : T) :T{
        return findPreference(key,t);
    }


    fun <T> setValue(key: String, t: T){
        putPreference(key,t);
    }

    /**
     * Only Long, String, Int, Boolean and Float are handled; any other type, including a null
     * default, throws IllegalArgumentException.
     */
    private fun <T> findPreference(key: String, t: T): T {
        return with(prefs) {
            when (t) {
                is Long -> getLong(key, t)
                is String -> getString(key, t)
                is Int -> getInt(key, t)
                is Boolean -> getBoolean(key, t)
                is Float -> getFloat(key, t)
                else -> throw IllegalArgumentException("Unsupport type")
            }
        } as T
    }

    /**
     * If the type is unsupported, the throw happens before the editor's apply(), so nothing is
     * written.
     */
    private fun <T> putPreference(name: String, value: T) {
        prefs.edit().apply {
            when (value) {
                is Long -> putLong(name, value)
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Boolean -> putBoolean(name, value)
                is Float -> putFloat(name, value)
                else -> throw IllegalArgumentException("Unsupport type")
            }
        }.apply()
    }
}
