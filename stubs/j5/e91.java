// Stands in for Google's ads SDK (not served here): the equality helper.
package j5;

import java.util.Objects;

public class e91 {
    public static boolean e(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
