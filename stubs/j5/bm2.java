// Stands in for Google's ads SDK (not served here): a constant.
package j5;

public class bm2 {
    public static final Object b = new Object();
}
