// Stands in for Google's ads SDK (not served here): a media event listener.
package j5;

import java.io.IOException;

public interface dq2 {
    void a(int windowIndex, wp2 periodId, op2 loadEventInfo, tp2 mediaLoadData);

    void b(int windowIndex, wp2 periodId, op2 loadEventInfo, tp2 mediaLoadData);

    void d(int windowIndex, wp2 periodId, op2 loadEventInfo, tp2 mediaLoadData, IOException error, boolean wasCanceled);

    void x(int windowIndex, wp2 periodId, op2 loadEventInfo, tp2 mediaLoadData);

    void y(int windowIndex, wp2 periodId, tp2 mediaLoadData);
}
