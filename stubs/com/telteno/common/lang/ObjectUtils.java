// Stand-in for the maker's common class ObjectUtils, which can't be had: only the member this
// library calls.
package com.telteno.common.lang;

import java.util.Objects;

public final class ObjectUtils {
    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    private ObjectUtils() {
    }
}
