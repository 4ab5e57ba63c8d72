// Stands in for Google's ads SDK (not served here): a DRM event dispatcher (window index, period id, listeners).
package j5;

public class sn2 {
    public final int a;
    public final wp2 b;
    public final Object c;

    public sn2(Object listeners, int windowIndex, wp2 periodId) {
        this.a = windowIndex;
        this.b = periodId;
        this.c = listeners;
    }
}
