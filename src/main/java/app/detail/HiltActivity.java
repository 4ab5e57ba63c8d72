package app.detail;

import app.compat.CompatActivity;
import app.hilt.GeneratedComponentHolder;
import app.hilt.ViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltActivity extends CompatActivity implements GeneratedComponentHolder {
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. Because componentManager is volatile, a reader outside the lock
    // never sees a half-built manager, and only one manager is created.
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
    addContextReadyListener(new MainActivityInjectCallback(this));
  }

  @Override
  public final androidx.lifecycle.l0_2.b_2 p() {
    return ViewModelFactories.forActivity(this, super.p());
  }
}
