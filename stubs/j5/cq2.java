// Stands in for Google's ads SDK (not served here): a media event dispatcher (window index, period id, listeners).
package j5;

import java.io.IOException;

public class cq2 {
    public final int a;
    public final wp2 b;
    public final Object c;

    public cq2(Object listeners, int windowIndex, wp2 periodId) {
        this.a = windowIndex;
        this.b = periodId;
        this.c = listeners;
    }

    public void a(tp2 mediaLoadData) {
    }

    public void b(op2 loadEventInfo, tp2 mediaLoadData) {
    }

    public void c(op2 loadEventInfo, tp2 mediaLoadData) {
    }

    public void d(op2 loadEventInfo, tp2 mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public void e(op2 loadEventInfo, tp2 mediaLoadData) {
    }
}
