/*
 * Compares two references for equality without failing on null; two nulls count as equal.
 */
package app.util;

public class ObjectUtils {

    public static boolean safeEquals(Object target1, Object target2) {
        return target1 == null ? (target2 == null) : target1.equals(target2);
    }
}
