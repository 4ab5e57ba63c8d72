/*
 * Base activity that lazily builds its dependency component and arranges injection through
 * SearchInjection once a context is available. The component manager is created once with
 * double-checked locking, and volatile makes the built instance visible to other threads. View
 * models come from a factory that wraps the default one. Constructors are provided both with and
 * without a layout id.
 */
package app.detail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltLayoutActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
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
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set by SearchInjection so injectSearchActivity runs only once.
   */
  public boolean injected = false;

    // Runs in every constructor, after the fields above are set.
    {
      addOnContextAvailableListener(new SearchInjection(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models can be created through the dependency component.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltLayoutActivity() {
      super();
    }

    /**
     * AppCompatActivity sets this layout as the content view during creation.
     */
    public HiltLayoutActivity(int layoutId) {
      super(layoutId);
    }
  }
