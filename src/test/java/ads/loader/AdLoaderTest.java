/*
 * Robolectric tests for ad loading: AdLoader.load with its argument checks and log line,
 * AdLoadTask in both of its kinds, and MediaEventForwarder's remapping of window indexes and media
 * times through its parent. Everything runs against the Robolectric application context, and
 * logged messages are read back through ShadowLog.
 */
package ads.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ui.binding.MediaEventForwarder;

import b4.e_2;

import j5.cq2;
import j5.dq2;
import j5.f21;
import j5.kp2;
import j5.op2;
import j5.tp2;
import j5.wp2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadRunsToItsEndWithoutAnAd() {
        AdLoader.load(context, "unit", new e_2(), new f21());
        // Even without an ad, the load must log, so the first entry under the "Ads" tag is the
        // UI-thread message.
        assertEquals("Loading on UI thread", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void loadRejectsMissingArguments() {
        // Each missing argument is rejected with its own NullPointerException message, so the
        // message tells which argument was null.
        assertEquals("Context cannot be null.",
                assertThrows(NullPointerException.class, () -> AdLoader.load(null, "unit", new e_2(), new f21())).getMessage());
        assertEquals("AdUnitId cannot be null.",
                assertThrows(NullPointerException.class, () -> AdLoader.load(context, null, new e_2(), new f21())).getMessage());
    }

    @Test
    public void loadTaskRunsBothKinds() {
        // Kind 0 is only run to completion here; nothing is asserted about what it did.
        new AdLoadTask(context, "unit", new e_2(), new f21(), 0).run();

        Object[] got = new Object[4];
        // Only b records its arguments, so the array assertion below proves that kind 1 called b.
        dq2 listener = new dq2() {
            public void b(int windowIndex, wp2 periodId, op2 info, tp2 data) {
                got[0] = windowIndex;
                got[1] = periodId;
                got[2] = info;
                got[3] = data;
            }
            public void a(int w, wp2 p, op2 i, tp2 d) {}
            public void d(int w, wp2 p, op2 i, tp2 d, IOException e, boolean c) {}
            public void x(int w, wp2 p, op2 i, tp2 d) {}
            public void y(int w, wp2 p, tp2 d) {}
        };
        wp2 period = new wp2();
        op2 info = new op2();
        tp2 data = new tp2(1, null, 0, 10);
        // The window index 3 comes from the cq2 and must reach b unchanged, along with the same
        // period, info and data objects.
        new AdLoadTask(new cq2(null, 3, period), listener, info, data, 1).run();
        assertArrayEquals(new Object[] {3, period, info, data}, got);
    }

    @Test
    public void forwarderMapsIndexAndTimesThroughTheParent() {
        // The parent adds 10 to every window index and 1000 to every media time, so the
        // forwarder's results show that the mapping went through it.
        kp2 parent = new kp2() {
            @Override public int q(int windowIndex, Object childId) { return windowIndex + 10; }
            @Override public long r(long mediaTimeMs, Object childId) { return mediaTimeMs + 1000; }
        };
        MediaEventForwarder forwarder = new MediaEventForwarder(parent, 1);
        // Window 2 maps through q to 12, and the listener the forwarder keeps holds that mapped
        // index in its a field.
        assertTrue(forwarder.shouldDispatch(2, new wp2()));
        assertEquals(12, ((cq2) forwarder.mediaEventListener).a);
        // A tp2 with times 0 and 10 comes back with 1000 and 1010 after r adds 1000 to each.
        tp2 mapped = forwarder.adjustMediaTime(new tp2(1, null, 0, 10));
        assertEquals(1000, mapped.c);
        assertEquals(1010, mapped.d);
    }
}
