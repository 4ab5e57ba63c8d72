package app.detail;

/**
 * Callback interface; injectLoaded carries no data, so listeners read any state themselves.
 */
public interface LoadedListener {
    void injectLoaded();
}
