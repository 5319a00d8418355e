/*
 * Checks connectivity through the application's ConnectivityManager.
 */
package app.binding

import android.content.Context
import android.net.ConnectivityManager
import com.lordator.medicine.MyApp

/**
 * 网络状态
 */
object NetworkUtil {

    /** 当前是否有可用的网络连接 */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = MyApp.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // A missing service or no active network counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
