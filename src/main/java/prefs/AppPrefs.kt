package prefs

import android.content.Context
import android.content.SharedPreferences
import com.lordator.medicine.MyApp

/**
 * The app's stored settings: login token and user info, the SMS-code timer, the H5 visit counter
 * and the one-time tips.
 */
object AppPrefs {

    private const val KEY_CODE_SEND_TIME = "code_send_time"
    private const val KEY_TIMES = "times"
    private const val KEY_TIPS_SHOWN = "tips_shown"
    private const val KEY_FIRST_HELP = "first_show_help"
    private const val KEY_CLIENT_ID = "client_id"

    private val prefs: SharedPreferences
        get() = MyApp.application.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    @JvmStatic
    fun getToken(): String? = TokenManager.getToken()

    /** When the last SMS code was sent, in milliseconds; 0 when never. */
    @JvmStatic
    fun getCodeSendTime(): Long = prefs.getLong(KEY_CODE_SEND_TIME, 0L)

    @JvmStatic
    fun saveCodeSendTime() {
        prefs.edit().putLong(KEY_CODE_SEND_TIME, System.currentTimeMillis()).apply()
    }

    @JvmStatic
    fun getTimes(): Int = prefs.getInt(KEY_TIMES, 0)

    @JvmStatic
    fun updateTimes() {
        prefs.edit().putInt(KEY_TIMES, getTimes() + 1).apply()
    }

    @JvmStatic
    fun resetTimes() {
        prefs.edit().putInt(KEY_TIMES, 0).apply()
    }

    /** True while the tips popup is still to be shown. */
    @JvmStatic
    fun isTipsShown(): Boolean = prefs.getBoolean(KEY_TIPS_SHOWN, true)

    @JvmStatic
    fun setTipsShown(show: Boolean) {
        prefs.edit().putBoolean(KEY_TIPS_SHOWN, show).apply()
    }

    @JvmStatic
    fun isFirstShowHelp(): Boolean = prefs.getBoolean(KEY_FIRST_HELP, true)

    @JvmStatic
    fun markHelpShown() {
        prefs.edit().putBoolean(KEY_FIRST_HELP, false).apply()
    }

    @JvmStatic
    fun saveClientId(clientId: String?) {
        prefs.edit().putString(KEY_CLIENT_ID, clientId).apply()
    }

    /**
     * The login token (sent as the Token header) and the logged-in user's info as JSON.
     */
    object TokenManager {
        private const val KEY_TOKEN = "token"
        private const val KEY_LOGGED_IN = "logged_in"
        private const val KEY_USER_INFO = "user_info"

        @JvmStatic
        fun getToken(): String? = prefs.getString(KEY_TOKEN, null)

        @JvmStatic
        fun saveToken(token: String?) {
            prefs.edit().putString(KEY_TOKEN, token).apply()
        }

        @JvmStatic
        fun isLoggedIn(): Boolean = prefs.getBoolean(KEY_LOGGED_IN, false)

        @JvmStatic
        fun setLoggedIn(loggedIn: Boolean) {
            prefs.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()
        }

        @JvmStatic
        fun getUserInfo(): String? = prefs.getString(KEY_USER_INFO, null)

        @JvmStatic
        fun saveUserInfo(json: String?) {
            prefs.edit().putString(KEY_USER_INFO, json).apply()
        }
    }
}
