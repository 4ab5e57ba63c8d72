package app.detail;

/**
 * MainActivityInjectCallback casts the activity component to this and calls injectView() once.
 */
public interface ViewInjector {
    void injectView();
}
