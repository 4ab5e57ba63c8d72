/*
 * Declares one public static field, null until some code assigns it.
 */
package app.common;

/** The shared default instance that {@code BufferWindow} creates on first use. */
public final class CommonSupport {
  public static CommonSupport instance;
}
