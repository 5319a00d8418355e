/*
 * Converts between epoch milliseconds, Date objects and pattern-formatted text, and turns a
 * duration in milliseconds into an hours:minutes:seconds string. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads. Formatting uses the device's
 * default time zone, while parseDate reads text as GMT+0.
 */
package app.binding;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 日期相关工具类
 * <p>
 */
public class DateUtils {
    /**
     * 将时间戳转化为自定义格式的日期
     *
     * @param timeInMills 时间戳
     * @param patternStr  转化的格式
     */
    public static String formatMillis(long timeInMills, String patternStr) {
        //即时转换时间
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(patternStr);
        // The Date is shown in the device's default time zone, so the same millisecond value can
        // print different hours on different devices.
        Date date = new Date(timeInMills);
        return mSimpleDateFormat.format(date);
    }

    /**
     * 格式化毫秒为时分秒
     *
     * @param time 毫秒
     * @return String -> 00:00:00
     */
    public static String formatDuration(long time) {
        if (time <= 0) return "00:00:00";

        // Splits by whole units: 3725000 ms is 3725 s, 62 min and 1 h, leaving 5 s and 2 min,
        // giving "01:02:05". Hours are not capped, so 100 hours or more print three digits.
        long second = time / 1000;
        long minute = second / 60;
        long hour = minute / 60;
        second = second % 60;
        minute = minute % 60;

        String sHour = hour < 10 ? "0" + hour : String.valueOf(hour);
        String sMinute = minute < 10 ? "0" + minute : String.valueOf(minute);
        String sSecond = second < 10 ? "0" + second : String.valueOf(second);

        return sHour + ":" + sMinute + ":" + sSecond;
    }

    /**
     * format time in specified format
     */

    public static String formatDate(Date calendar, String dateType) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateType);
        return sdf.format(calendar);
    }

    public static long parseDate(String date, String dateType) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }

        SimpleDateFormat format = new SimpleDateFormat(dateType);
        // Reading the text as GMT+0 means "00:00" parses to a multiple of a whole day in epoch
        // millis, whatever the device zone; empty or unparseable text returns 0.
        format.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        try {
            Date parseDate = format.parse(date);
            return parseDate == null ? 0 : parseDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatTimestamp(long timeMillis, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // A value of 0 is taken to mean the current time rather than the epoch.
        long formatTime = timeMillis == 0 ? System.currentTimeMillis() : timeMillis;
        return formatter.format(new Date(formatTime));
    }
}
