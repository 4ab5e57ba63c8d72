package app.detail;

/**
 * Base detail activity that registers its injection callback during construction.
 */
public abstract class HiltDetailActivity extends f.h_2 implements x7.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltDetailActivity() {
        B(new DetailInjectCallback(this));
    }

    @Override
    public final Object g() {
        // Double-checked creation under lock; volatile makes the assigned object fully visible to
        // other threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    @Override
    public final androidx.lifecycle.l0_2.b_2 p() {
        return u7.a_2.a(this, super.p());
    }
}
