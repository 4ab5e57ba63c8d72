// Stands in for Google's ads SDK (not served here): a constant.
package j5;

public class zm2 {
    public static final Object f = new Object();
}
