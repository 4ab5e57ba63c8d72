// Stands in for Google's ads SDK (not served here): a composite media source; it maps periods, indexes and times to themselves.
package j5;

public class kp2 {
    public final cq2 c = new cq2(null, 0, null);
    public final sn2 d = new sn2(null, 0, null);

    public wp2 s(Object childId, wp2 periodId) {
        return periodId;
    }

    public int q(int windowIndex, Object childId) {
        return windowIndex;
    }

    public long r(long mediaTimeMs, Object childId) {
        return mediaTimeMs;
    }
}
