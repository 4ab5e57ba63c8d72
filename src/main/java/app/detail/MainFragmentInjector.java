/*
 * The implementor does all the work; the caller passes nothing and gets nothing back.
 */
package app.detail;

/**
 * MainFragment's injector: the fragment component implements it, HiltFragment calls it once.
 */
public interface MainFragmentInjector {
    void injectMainFragment();
}
