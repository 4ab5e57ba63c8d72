package app.detail;

/**
 * SearchInjection casts the generated component to this and calls inject() once.
 */
public interface Injector {
  void inject();
}
