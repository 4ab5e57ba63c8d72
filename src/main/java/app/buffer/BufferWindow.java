/*
 * Wraps a ByteBuffer window that starts at offset, and reads shorts relative to that start.
 */
package app.buffer;

import java.nio.ByteBuffer;

import app.common.CommonSupport;

public class BufferWindow {
  public int count;
  public ByteBuffer buffer;
  public int offset;
  public int limit;

  public BufferWindow(){
    // Creates the shared default instance on first use.
    if(CommonSupport.instance == null) {
      CommonSupport.instance = new CommonSupport();
    }
  }

  public final int getShortAt(int index) {
    // The index is relative to offset. With offset 8 and limit 4, index 2 reads bytes 10 and 11,
    // and index 4 returns 0.
    if(index < this.limit) {
      return this.buffer.getShort(this.offset + index);
    } else {
      return 0;
    }
  }
}
