package app.common;

import dagger.hilt.EntryPoints;

/**
 * Two library pieces under one name: the shared default instance that {@code BufferWindow} creates
 * on first use, and Hilt's entry-point lookup.
 */
public final class CommonSupport {
  public static CommonSupport instance;

  /** Hilt's {@link EntryPoints#get}: the entry point of the given type on a component holder. */
  public static <T> T entryPoint(Class<T> entryPoint, Object component) {
    return EntryPoints.get(component, entryPoint);
  }
}
