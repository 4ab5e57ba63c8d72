/*
 * A single method with no arguments and no result; the implementor does all the work.
 */
package app.di;

/**
 * The application's injector: the singleton component implements it, HiltApplication calls it once.
 */
public interface AppInjector
{
    void injectApp();
}
