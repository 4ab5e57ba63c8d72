/*
 * A single method that takes no arguments and returns nothing.
 */
package app.detail;

/**
 * SearchInjection casts the generated component to this and calls injectSearchActivity() once.
 */
public interface SearchActivityInjector {
  void injectSearchActivity();
}
