/*
 * Helpers for null-tolerant equality and for closing a resource without hiding an earlier failure.
 */
package unnamed;

import java.io.Closeable;

public final class Utils {
    private Utils() {
    }

    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equal(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Closes after a failure; an exception from close is kept on the first one as suppressed.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        // Any Throwable from close, errors included, is caught and attached, so the caller still
        // sees cause; a null cause throws NullPointerException here.
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
