/*
 * Contract that the generated component is cast to when injecting a detail activity.
 */
package app.detail;

public interface DetailInjector {
    void injectDetail();
}
