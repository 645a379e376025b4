// Stand-in for EasySharedPreferences' static store: reads and writes Android SharedPreferences named by EasySharedPreferenceConfig.
package com.brilemex.easysharedpreferences

import android.app.Application
import android.content.SharedPreferences

class EasySharedPreference {
    companion object {
        private const val LIST_SEPARATOR = ",=,"

        // The library is never handed a Context: each call uses the preferences of the application running then.
        private val app: Application
            get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

        private val prefs: SharedPreferences
            get() {
                val config = EasySharedPreferenceConfig.instance ?: EasySharedPreferenceConfig(EasySharedPreferenceConfig.Builder())
                return app.getSharedPreferences(config.getFileNamee(), config.getMode_2())
            }

        fun getString(key: String, def: String): String = prefs.getString(key, def) ?: def
        fun getBoolean(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)
        fun getInt(key: String, def: Int): Int = prefs.getInt(key, def)
        fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
        fun getStringSet(key: String, def: Set<String>): Set<String>? = prefs.getStringSet(key, def)

        /** The stored list as one string, its entries joined by ",=,". */
        fun getListString(key: String): String = prefs.getString(key, "") ?: ""

        fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
        fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
        fun putStringSet(key: String, value: Set<String>) = prefs.edit().putStringSet(key, value).apply()
        fun putListString(key: String, list: List<String>) = prefs.edit().putString(key, list.joinToString(LIST_SEPARATOR)).apply()

        fun remove(key: String) = prefs.edit().remove(key).apply()
        fun clear() = prefs.edit().clear().apply()
    }
}
