package com.by.yuquan.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text.
 */
public class DateUtils {

    /** A time in seconds since 1970 (as IM messages carry it) in the given pattern. */
    public static String longToString(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
