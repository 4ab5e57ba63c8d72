// Stands in for Google's ads SDK (not served here): the remote load callback.
package j5;

public class y60 {
    public y60(f21 callback, x60 ad) {
    }
}
