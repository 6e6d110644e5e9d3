/*
 * Null-safe equality: true when both refer to the same object, including both null, or when
 * a.equals(b).
 */
package app.certdata;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
