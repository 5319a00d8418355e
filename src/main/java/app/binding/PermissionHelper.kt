/*
 * Checks and requests runtime permissions for a given list, asking only for those not yet granted.
 */
package app.binding

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限
 */
object PermissionHelper {

    /**
     * Exposes the object to Java as PermissionHelper.instance.
     */
    @JvmField
    val instance = this

    /** 所有权限都已授予时返回 true */
    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** 申请尚未授予的权限；都已授予时不弹窗 */
    @JvmStatic
    fun request(activity: Activity, permissions: Array<String>) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isNotEmpty()) {
            // The user's answer arrives in the activity's onRequestPermissionsResult with
            // REQUEST_CODE.
            ActivityCompat.requestPermissions(activity, denied.toTypedArray(), REQUEST_CODE)
        }
    }

    private const val REQUEST_CODE = 0x100
}
