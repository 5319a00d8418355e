package app.binding

import android.content.Context
import android.content.res.Resources
import android.widget.TextView

/**
 * 尺寸换算与一些 View 小工具
 */
object DensityUtil {

    /** dp 转 px（四舍五入） */
    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** 屏幕宽度（px） */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** null 安全的 setText，null 显示为空串 */
    @JvmStatic
    fun setText(textView: TextView?, text: String?) {
        textView?.text = text ?: ""
    }
}
