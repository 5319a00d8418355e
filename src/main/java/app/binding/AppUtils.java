/*
 * Collects static helpers that mostly run against the application context held in
 * MyApp.application: status bar lookup, deep copying, number and date formatting, device identity,
 * keyboard hiding, APK install, toasts, date pickers and MD5 hex digests. getDeviceId falls back
 * to getOrCreateUuid when the platform ID is empty. The three date-picker methods share the static
 * pickerDialog field: showDatePickerAt parses the text, showTodayDatePicker supplies the current
 * date, and both end in showDatePicker, which reuses or replaces that field. The helpers that show
 * UI need a thread that Android allows to show toasts and dialogs.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lordator.medicine.MyApp;
import com.lordator.scanner.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * 一些小工具类
 * <p>
 */
public class AppUtils {

    /**
     * 获取系统状态栏高度
     */
    public static int getStatusBarHeight() {
        // Looks up the platform's own "status_bar_height" dimension by name; getIdentifier returns
        // 0 when no such resource exists, so the height stays 0 in that case.
        int resourceId = MyApp.application.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        int statusBarHeight = 0;
        if (resourceId > 0) {
            statusBarHeight = MyApp.application.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * 对象深拷贝
     *
     * @param source 目标对象
     * @return 复制后对象
     */
    public static <T> T deepCopy(T source) {
        // Copies by writing the whole object graph to an in-memory stream and reading it back, so
        // every reachable object must be Serializable; a NotSerializableException is an
        // IOException and makes the method return null instead of throwing.
        T dest = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(source);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(bis);
            dest = (T) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return dest;
    }

    public static String formatDate(int year, int month, int day) {
        // Uses the legacy Date constructor, which takes years since 1900 and a zero-based month,
        // so month 0 prints as "01" and month 11 as "12"; day is one-based.
        return DateFormat.format("yyyy-MM-dd", new Date(year - 1900, month, day)).toString();
    }

    public static String orEmpty(String string) {
        // Only the exact lower-case text "null" counts here, unlike isEmptyOrNull, which ignores
        // case; all three cases return the app's R.string.empty text.
        if (TextUtils.isEmpty(string) || string.equals("null")) {
            return MyApp.application.getResources().getString(R.string.empty);
        } else {
            return string;
        }
    }

    /**
     * 生成系统唯一ID
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // ANDROID_ID can come back null or empty, and that case is the only one that uses the
        // stored random UUID.
        String androidId = Settings.Secure.getString(MyApp.application.getContentResolver(), Settings.Secure.ANDROID_ID);
        LogUtils.log("deviceTag", "androidId:" + androidId);
        if (TextUtils.isEmpty(androidId)) {
            return getOrCreateUuid();
        }
        return androidId;
    }

    /**
     * 格式化数值
     * 当值为负数先转为0
     *
     * @param value 数值
     * @return doubleValue
     */
    @SuppressWarnings("all")
    public static double roundNonNegative(double value) {
        // 负数则转为0，且不控制小数位
        if (value < 0) {
            value = 0;
        }

        // NumberFormat.getInstance uses the default locale's pattern, which rounds half-even to
        // three fraction digits in the usual case, so 2.34567 becomes "2.346" and then 2.346.
        NumberFormat nf = NumberFormat.getInstance();
        // Grouping is off so 1234.5 formats as "1234.5" rather than "1234.5" with a thousands
        // separator, which Double.parseDouble could not read back.
        nf.setGroupingUsed(false);

        return Double.parseDouble(nf.format(value));
    }

    /**
     * Uses the same clamping and rounding as roundNonNegative but returns the formatted text, so
     * -3 gives "0" and 1.5 gives "1.5" with no trailing zeros.
     */
    public static String formatNonNegative(double value) {
        // 负数则转为0，且不控制小数位
        if (value < 0) {
            value = 0;
        }

        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        return nf.format(value);
    }

    /**
     * 解析并格式化数值
     *
     * @param str 数值
     * @return doubleValue
     */
    @SuppressWarnings("all")
    public static double parseRounded(String str) {
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);

        // Parses, rounds through the formatter and parses again, so "0.12345" gives 0.123; null
        // input makes Double.parseDouble throw, and text that is not a number throws
        // NumberFormatException.
        return Double.parseDouble(nf.format(Double.parseDouble(str)));
    }

    /**
     * double被减数减减数
     */
    public static double subtract2(double bs, double be) {
        // BigDecimal.valueOf goes through the shortest decimal text of each double, so
        // subtract2(0.3, 0.1) returns 0.2 instead of the plain double result 0.19999999999999998.
        BigDecimal a = BigDecimal.valueOf(bs);
        BigDecimal b = BigDecimal.valueOf(be);
        return a.subtract(b).doubleValue();
    }

    /**
     * get or create uuid
     *
     * @return uuid
     */
    private static String getOrCreateUuid() {
        // Reads the UUID saved under the "sysCacheMap" key; when nothing is stored a new random
        // UUID is saved under that key, so later calls return the same value for as long as
        // AgreementPrefs keeps it.
        String sysCache = AgreementPrefs.getString("sysCacheMap", "");
        String uuid = TextUtils.isEmpty(sysCache) ? "" : sysCache;
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            AgreementPrefs.putString("sysCacheMap", uuid);
        }
        return uuid;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The window token ties the request to the window that holds the view; a view not yet
        // attached to a window has no token, so nothing is hidden.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * install apk
     *
     * @param file apk path
     */
    public static void installApk(String file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(file);
        // A missing file returns quietly without starting anything.
        if (!apkFile.exists()) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(MyApp.application,
                    MyApp.application.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // FLAG_ACTIVITY_NEW_TASK is needed in both branches because the activity is started
            // from the application context rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromFile(apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        MyApp.application.startActivity(intent);
    }

    /**
     * 解析包含小数的整型数值
     *
     * @param text 被解析的字符串
     * @return 解析后的值
     */
    public static int parseIntPrefix(String text) {
        // Keeps everything before the last dot: "12.75" gives 12. A string starting with a dot,
        // such as ".5", goes to Integer.parseInt unchanged and throws, and "1.2.3" keeps "1.2",
        // which also throws.
        int index = text.indexOf(".");
        if (index > 0) {
            String prefix = text.substring(0, text.lastIndexOf("."));
            return Integer.parseInt(prefix);
        } else {
            return Integer.parseInt(text);
        }
    }

    /**
     * 通过判空和 yyyy-MM-dd来判断该字符串是否为有效日期
     *
     * @param strDate date str
     * @return 是否是有效的时间字符串
     */
    public static boolean isValidDate(String strDate) {
        // Only rejects null, empty, the literal "null" and one fixed placeholder string; it does
        // not check that the text matches yyyy-MM-dd.
        return !TextUtils.isEmpty(strDate)
                && !strDate.equals("null")
                && !strDate.equals("0001-01-01");
    }

    public static boolean isEmptyOrNull(String str) {
        // Logs every value checked, including null, before the case-insensitive comparison, so
        // "NULL" and "Null" also count as empty.
        LogUtils.log("strTag", "str:" + str);
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return str.equalsIgnoreCase("null");
    }

    public static void showToast(String msg) {
        try {
            // The toast is created with no text and then given the inflated layout as its view,
            // whose tv_toast field shows the message centred on screen; any exception while
            // building or showing it is printed and dropped.
            Toast toast = Toast.makeText(MyApp.application, null, Toast.LENGTH_SHORT);
            View toastView = LayoutInflater.from(MyApp.application).inflate(R.layout.layout_toast_view, null);
            TextView textToast = toastView.findViewById(R.id.tv_toast);
            textToast.setText(msg);
            toast.setView(toastView);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared dialog for every date-picker call; it is cleared when the reused dialog is dismissed,
     * or when show() fails, so the next call builds a new one.
     */
    private static DatePickerDialog pickerDialog;

    private static void showDatePicker(Context context, int year, int month, int day, DatePickerDialog.OnDateSetListener onDateSetListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N on, one dialog is reused until it is dismissed; the next call then builds one
            // on the given context. Only the listener and the date change.
            if (pickerDialog == null) {
                pickerDialog = new DatePickerDialog(context, android.R.style.Theme_Material_Light_Dialog);
                pickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Compares identity so that a dismiss arriving from an older dialog cannot
                        // clear a newer one that has since been stored in the field.
                        if (pickerDialog == dialog) {
                            pickerDialog = null;
                        }
                    }
                });
            }
            pickerDialog.setOnDateSetListener(onDateSetListener);
        } else {
            // Before N every call builds a fresh dialog with the listener and date and overwrites
            // the field, so the dismiss listener is never attached there.
            pickerDialog = new DatePickerDialog(context, android.R.style.Theme_Material_Light_Dialog, onDateSetListener, year, month, day);
        }
        // The reused dialog on N and later was built without a date, so the requested date is
        // applied here on every call.
        pickerDialog.updateDate(year, month, day);
        try {
            pickerDialog.show();
        } catch (Exception e) {
            // A failed show, for example on a context whose window is gone, drops the dialog so
            // the next call builds one on the new context.
            pickerDialog = null;
            e.printStackTrace();
        }
    }

    private static void showTodayDatePicker(Context context, DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Calendar.MONTH is already zero-based, which matches what showDatePicker and
        // DatePickerDialog expect.
        final Calendar calendat = Calendar.getInstance();
        showDatePicker(context, calendat.get(Calendar.YEAR), calendat.get(Calendar.MONTH),
                calendat.get(Calendar.DAY_OF_MONTH), onDateSetListener);
    }

    public static void showDatePickerAt(Context context, String strDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        try {
            // Expects year-month-day separated by hyphens; null text, fewer than three parts,
            // non-numeric parts or a year below 1900 all throw and are caught, which opens the
            // picker on today's date instead.
            String[] date = strDate.split("-");
            int year = Integer.parseInt(date[0]);

            if (year < 1900) {
                throw new RuntimeException("year can not less than 1900");
            }

            // The text month is one-based while the picker is zero-based, so a month part of "03"
            // becomes 2.
            int month = Integer.parseInt(date[1]) - 1;
            int day = Integer.parseInt(date[2]);

            showDatePicker(context, year, month, day, onDateSetListener);
        } catch (Exception e) {
            e.printStackTrace();
            showTodayDatePicker(context, onDateSetListener);
        }
    }

    public static void showMessage(String message) {
        try {
            if (TextUtils.isEmpty(message)) {
                return;
            }

            // Plain system toast with default placement; empty or null messages show nothing, and
            // exceptions are printed and dropped.
            Toast toast = Toast.makeText(MyApp.application, message, Toast.LENGTH_SHORT);
            toast.setText(message);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String md5(String source) {
        if (TextUtils.isEmpty(source)) return "";

        byte[] md5Code;
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so the same text gives the same digest
            // only where that charset matches.
            md5Code = md5.digest(source.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

        StringBuilder md5Buffer = new StringBuilder();
        for (byte b : md5Code) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" instead of "ffffffff";
            // single-digit values are zero-padded, which makes the result 32 lower-case hex
            // characters.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            md5Buffer.append(hex);
        }

        return md5Buffer.toString();
    }
}
