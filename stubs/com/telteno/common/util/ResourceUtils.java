// Stand-in for the maker's common class ResourceUtils, which can't be had: only the members this
// library calls.
package com.telteno.common.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public final class ResourceUtils {
    private static final StackWalker WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * Returns the text for key from the bundle named Resources in the calling class's package.
     * A missing key throws MissingResourceException.
     */
    public static String getResourceString(String key) {
        return getCallerBundle().getString(key);
    }

    /**
     * As getResourceString(key), with the text formatted by MessageFormat and args.
     */
    public static String getResourceString(String key, Object[] args) {
        return MessageFormat.format(getCallerBundle().getString(key), args);
    }

    private static ResourceBundle getCallerBundle() {
        // The first frame outside this class is the real caller, whichever public method it used.
        Class<?> caller = WALKER.walk(frames -> frames.map(StackWalker.StackFrame::getDeclaringClass)
                .filter(c -> c != ResourceUtils.class).findFirst().orElseThrow());
        return ResourceBundle.getBundle(caller.getPackageName() + ".Resources", Locale.getDefault(), caller.getClassLoader());
    }

    private ResourceUtils() {
    }
}
