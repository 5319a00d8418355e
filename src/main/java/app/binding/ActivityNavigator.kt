/*
 * Starts activities with typed extras: both entry points build the Intent in createIntent, which
 * calls the putExtra overload that matches each value's runtime type. navigate then launches from
 * any Context, and navigateForResult launches from an Activity with a request code.
 */
package app.binding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

/**
 * 页面跳转：extras 按值的实际类型放进 Intent。
 */
object ActivityNavigator {

    @JvmStatic
    fun navigate(ctx: Context, cls: Class<out Activity>, vararg extras: Pair<String, Any?>) {
        val intent = createIntent(ctx, cls, extras)
        // Starting an activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        ctx.startActivity(intent)
    }

    @JvmStatic
    fun navigateForResult(
        activity: Activity,
        cls: Class<out Activity>,
        requestCode: Int,
        vararg extras: Pair<String, Any?>
    ) {
        activity.startActivityForResult(createIntent(activity, cls, extras), requestCode)
    }

    private fun createIntent(ctx: Context, cls: Class<out Activity>, extras: Array<out Pair<String, Any?>>): Intent {
        val intent = Intent(ctx, cls)
        for ((key, value) in extras) {
            // Order matters: String and the boxed numbers are also Serializable, so they are
            // matched first to stay plain extras, and a Float therefore goes in as Serializable.
            // The null cast picks one putExtra overload.
            when (value) {
                null -> intent.putExtra(key, null as Serializable?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                else -> throw IllegalArgumentException("Unsupported extra type for key $key: ${value.javaClass.name}")
            }
        }
        return intent
    }
}
