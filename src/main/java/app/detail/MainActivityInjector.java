/*
 * A single method with no arguments and no result; the implementor does the injecting.
 */
package app.detail;

/**
 * MainActivity's injector: the activity component implements it, MainActivityInjectCallback calls it once.
 */
public interface MainActivityInjector {
    void injectMainActivity();
}
