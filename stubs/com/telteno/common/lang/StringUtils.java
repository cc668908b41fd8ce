// Stand-in for the maker's common class StringUtils, which can't be had: only the member this
// library calls.
package com.telteno.common.lang;

public final class StringUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private StringUtils() {
    }
}
