/*
 * Checks that BufferWindow reads big-endian signed shorts relative to its offset and gives 0 for
 * an index at or past its limit.
 */
package app.buffer;

import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import org.junit.Test;

public class BufferWindowTest {

    @Test
    public void getShortAtReadsSignedShortsInsideTheWindowOnly() {
        BufferWindow window = new BufferWindow();
        window.buffer = ByteBuffer.wrap(new byte[] {0, 0, 0x12, 0x34, (byte) 0xFF, (byte) 0xFE, 0x7F, 0x7F});
        window.offset = 2;
        window.limit = 4;
        assertEquals(0x1234, window.getShortAt(0));
        // 0xFF 0xFE reads as -2, so the value is signed; index 4 would reach the 0x7F7F bytes but
        // lies at the limit, so 0 comes back.
        assertEquals(-2, window.getShortAt(2));
        assertEquals(0, window.getShortAt(4));
    }
}
