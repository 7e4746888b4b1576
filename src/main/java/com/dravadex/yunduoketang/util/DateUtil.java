package com.dravadex.yunduoketang.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") and as the screens show them. Parsing
 * returns null for text in another form.
 */
public class DateUtil {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMDHM = "yyyy-MM-dd HH:mm";
    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String pattern, String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date getNow() {
        return new Date();
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" (or shorter "yyyy-MM-dd") time, or null.
     */
    public static Date getDate(String text) {
        Date date = parse(YMDHMS, text);
        return date != null ? date : parse(YMD, text);
    }

    /**
     * The day (midnight) of a "yyyy-MM-dd HH:mm:ss" time, so lessons of one day fall together.
     */
    public static Date convertYMDHMS2Date(String text) {
        return parse(YMD, text);
    }

    /**
     * A "yyyy-MM-dd HH:mm[:ss]" time to the minute.
     */
    public static Date getYMDHMFromDate(String text) {
        return parse(YMDHM, text);
    }

    /**
     * "HH:mm" of a "yyyy-MM-dd HH:mm:ss" time, or "" when it does not parse.
     */
    public static String getHMFromDateStr(String text) {
        Date date = parse(YMDHM, text);
        return date == null ? "" : format("HH:mm", date);
    }

    /**
     * "yyyy-MM-dd", the form the server and the week calendar take.
     */
    public static String getStringYMD(Date date) {
        return format(YMD, date);
    }

    /**
     * "yyyy年MM月dd日" for display.
     */
    public static String getStringYMDfromDate(Date date) {
        return format("yyyy年MM月dd日", date);
    }

    /**
     * "yyyy-MM-dd HH:mm" for display.
     */
    public static String getString(Date date) {
        return format(YMDHM, date);
    }

    /**
     * "星期一" ... "星期日".
     */
    public static String getWeekOfYMD(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static boolean isSameDay(Date a, Date b) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(a);
        Calendar cb = Calendar.getInstance();
        cb.setTime(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from an hour on; 95000 gives "01:35".
     */
    public static String getMediaPlayerDuration(long millis) {
        long seconds = millis / 1000;
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
