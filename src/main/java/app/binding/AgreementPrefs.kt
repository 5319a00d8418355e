/*
 * Reads and writes the private agreement_prefs SharedPreferences file through static getters and
 * setters that Java can call.
 */
package app.binding

import android.content.Context
import android.content.SharedPreferences
import com.lordator.medicine.MyApp

/**
 * Plain key/value store for the agreement state and the device id.
 */
object AgreementPrefs {

    /**
     * Fetched from MyApp.application on each access, so every call needs the application to be
     * set.
     */
    private val prefs: SharedPreferences
        get() = MyApp.application.getSharedPreferences("agreement_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, def: String?): String? = prefs.getString(key, def)

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun get(key: String, def: Boolean): Boolean = prefs.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
