/*
 * Checks that MainHandlerFactory builds a handler on the given looper whose sent messages are
 * marked asynchronous, and that such a message still runs once the main looper is idled.
 */
package app.mainthread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainHandlerFactoryTest {

    @Test
    public void mainHandlerSendsAsynchronousMessages() {
        Handler handler = MainHandlerFactory.INSTANCE.createMainHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        boolean[] ran = {false};
        Message message = Message.obtain(handler, () -> ran[0] = true);
        handler.sendMessage(message);
        // An async handler sets the flag when the message is sent, so it is checked after
        // sendMessage and not after Message.obtain.
        assertTrue(message.isAsynchronous());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);
    }
}
