package app.di;

import android.app.Application;

import com.zalmeza.unsplashapp.MyApp;

import generated.GeneratedComponentManager;

/**
 * Builds the component manager at construction so generatedComponent() works from onCreate onward.
 */
public abstract class HiltApplication extends Application
implements GeneratedComponentManager
{
    public final dagger.hilt.android.internal.managers.d_2 componentManager;
    public boolean injected = false;

    public HiltApplication()
    {
        componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2()
        {
        });
    }

    @Override
    public Object generatedComponent()
    {
        return componentManager.g();
    }

    @Override
    public void onCreate()
    {
        // Inject the application only once, before the platform callback runs.
        if(!injected)
        {
            // Set before injecting so a repeated onCreate does not inject a second time.
            injected = true;
            // The generated component must implement Photo, or this cast throws
            // ClassCastException.
            final Photo injector = (Photo) generatedComponent();
            final MyApp app = (MyApp) this;
            injector.injectApp();
        }
        // Runs after injection so the application's injected fields are ready first.
        super.onCreate();
    }
}
