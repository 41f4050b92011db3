package com.by.yuquan.base;

public class StringUtils {

    /** Null, empty or the text "null". */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0 || "null".equals(text);
    }
}
