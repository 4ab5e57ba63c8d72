/*
 * Application base that owns the singleton component and injects itself once at startup. The
 * component manager builds a SingletonComponentImpl from the supplier, with new data, application
 * context and app modules, the first time generatedComponent() is called. onCreate() then casts
 * that component to AppInjector and calls injectApp() before the platform's onCreate runs.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import core.DataModule;

import modules.AppModule;

public abstract class HiltApplication extends Application
implements GeneratedComponentManager
{
    /**
     * Built in the constructor, but the supplier runs later, so the application instance already
     * exists when the context module wraps it.
     */
    public final ApplicationComponentManager componentManager;
    public boolean injected = false;

    public HiltApplication()
    {
        componentManager = new ApplicationComponentManager(new ComponentSupplier()
        {
            @Override
            public Object get()
            {
                return new SingletonComponentImpl(new DataModule(), new ApplicationContextModule(HiltApplication.this), new AppModule());
            }
        });
    }

    @Override
    public Object generatedComponent()
    {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate()
    {
        // Inject the application only once, before the platform callback runs.
        if(!injected)
        {
            injected = true;
            // The generated component must implement AppInjector, or this cast throws
            // ClassCastException.
            final AppInjector injector = (AppInjector) generatedComponent();
            injector.injectApp();
        }
        super.onCreate();
    }
}
