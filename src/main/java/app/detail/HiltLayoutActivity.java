package app.detail;

import app.compat.CompatActivity;
import app.hilt.GeneratedComponentHolder;
import app.hilt.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltLayoutActivity extends CompatActivity implements GeneratedComponentHolder {
  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field creates a single manager across threads.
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
  public boolean injected = false;

    // Runs in every constructor, after the fields above are set.
    {
      // Injection is deferred until the context is ready, whichever constructor ran.
      addContextReadyListener(new SearchInjection(this));
    }

    @Override
    public final androidx.lifecycle.l0_2.b_2 p() {
      // The default factory from super is passed in and wrapped, not replaced.
      return ViewModelFactories.forActivity(this, super.p());
    }

    public HiltLayoutActivity() {
      super();
    }

    public HiltLayoutActivity(int layoutId) {
      super(layoutId);
    }
  }
