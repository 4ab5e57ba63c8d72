/*
 * Base activity that lazily builds its dependency component and arranges injection once a context
 * is available. The component manager is created once with double-checked locking, and volatile
 * makes the built instance visible to other threads. The constructor registers
 * MainActivityInjectCallback. View models come from a factory that wraps the default one.
 */
package app.detail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public HiltActivity() {
    super();
    // Registered in the constructor so the callback is in place before the context becomes
    // available during creation.
    addOnContextAvailableListener(new MainActivityInjectCallback(this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models can be created through the dependency component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
