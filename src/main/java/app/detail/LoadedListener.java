package app.detail;

/**
 * Callback interface; notifyLoaded carries no data, so listeners read any state themselves.
 */
public interface LoadedListener {
    void notifyLoaded();
}
