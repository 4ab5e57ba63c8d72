// Stands in for Google's ads SDK (not served here): a media load's data.
package j5;

public class tp2 {
    public final int a;
    public final Object b;
    public final long c;
    public final long d;

    public tp2(int dataType, Object format, long startTimeMs, long endTimeMs) {
        this.a = dataType;
        this.b = format;
        this.c = startTimeMs;
        this.d = endTimeMs;
    }
}
