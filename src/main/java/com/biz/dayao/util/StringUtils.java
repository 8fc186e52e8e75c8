/*
 * Treats null, zero-length, or the literal String "null" as empty.
 */
package com.biz.dayao.util;

public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0 || "null".equals(str))
            return true;
        else
            return false;
    }

}
