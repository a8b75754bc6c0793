package com.evlalor.pettalk.utils

import android.content.Context
import com.evlalor.pettalk.AppGlobals

/**
 * App-level flags (such as Constants.SP_FIRST_INSTALL) kept apart from the user's "SP" file, so
 * clearing the login state leaves them.
 */
object PrefsHelper {
    private val prefs
        get() = AppGlobals.application.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
