/*
 * Shows coloured Toasty toasts for success, warning, error and info messages, all centred on
 * screen. A static block sets the shared Toasty colours once, when the class is first used, so the
 * colours apply before any toast is built. Each public method ignores null or empty text, and
 * showDefault simply forwards to the warning style.
 */
package app.binding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.lordator.medicine.MyApp;

import es.dmoral.toasty.Toasty;

/**
 * toast的相关工具类
 * <p>
 */

public class ToastUtils {
    static {
        // The colours are set globally on Toasty's shared configuration, so they also affect
        // Toasty calls made outside this class.
        Toasty.Config.getInstance().setErrorColor(Color.parseColor("#FF0000")).setSuccessColor(Color.parseColor("#36C6D3")).setWarningColor(Color.parseColor("#FF0000")).apply();
    }

    public static void showSuccess(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(Toasty.success(MyApp.application, msg));
    }

    /**
     * 默认提示
     *
     * @param msg 提示信息
     */
    public static void showDefault(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The default style is the warning toast; the check above is repeated in showWarning.
        showWarning(msg);
    }

    /**
     * 带警告提示
     *
     * @param msg 提示信息
     */
    public static void showWarning(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(Toasty.warning(MyApp.application, msg));
    }

    private static void showToast(Toast toast) {
        // Every toast from this class is centred, shifted 50 pixels down from the middle.
        toast.setGravity(Gravity.CENTER, 0, 50);
        toast.show();
    }

    /**
     * 错误提示
     *
     * @param msg 提示信息
     */
    public static void showError(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(Toasty.error(MyApp.application, msg));
    }

    /**
     * 带info的提示
     *
     * @param msg 提示信息
     */
    public static void showInfo(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        showToast(Toasty.info(MyApp.application, msg));
    }
}
