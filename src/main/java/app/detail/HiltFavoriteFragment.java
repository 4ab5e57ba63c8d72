package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import java.util.Objects;

/**
 * Base favorites fragment that injects once and hands its views a wrapped context.
 */
public abstract class HiltFavoriteFragment extends androidx.fragment.app.o implements x7.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean hasBaseContext;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltFavoriteFragment() {
    }

    public HiltFavoriteFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void I(Activity activity) {
        boolean sameContext = true;
        this.P = true;
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        if (wrapper != null) {
            Context baseContext = wrapper;
            // Strips wrapper layers until an Activity or a plain Context remains, so the check
            // compares real host activities.
            while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != activity) {
                sameContext = false;
            }
        }
        // sameContext is false only when an earlier wrapper leads to a different activity than the
        // one now given.
        e0.g_2.g(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeInjector();
        // The injected flag keeps inject from running twice when both attach methods are called.
        if (!this.injected) {
            this.injected = true;
            FavoriteInjector injector = (FavoriteInjector) g();
            FavoriteFragment fragment = (FavoriteFragment) this;
            injector.injectFavorite();
        }
    }

    @Override
    public final void J(Context context) {
        super.J(context);
        initializeInjector();
        if (!this.injected) {
            this.injected = true;
            FavoriteInjector injector = (FavoriteInjector) g();
            FavoriteFragment fragment = (FavoriteFragment) this;
            injector.injectFavorite();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflated views get a context wrapper tied to this fragment instead of the plain activity
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object g() {
        // Double-checked creation under lock; the volatile field makes the created object visible
        // to other threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.g();
    }

    public final void initializeInjector() {
        // Created only once; later calls keep the first wrapper and flag even if the base context
        // changes.
        if (this.contextWrapper == null) {
            Context baseContext = super.s();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
            this.hasBaseContext = s7.a_2.a(super.s());
        }
    }

    @Override
    public final androidx.lifecycle.l0_2.b_2 p() {
        androidx.lifecycle.l0_2.b_2 factory = super.p();
        u7.a_2.c_2 factories = ((u7.a_2.b_2) c9.b_2.i(u7.a_2.b_2.class, this)).a();
        factories.getClass();
        // requireNonNull makes a null default factory fail here with NullPointerException.
        return new u7.d_2(factories.a, Objects.requireNonNull(factory), factories.b);
    }

    @Override
    public final Context s() {
        // Returns null only while no context is set and none was ever recorded; otherwise the
        // wrapper is created if needed and returned.
        if (super.s() == null && !this.hasBaseContext) {
            return null;
        }
        initializeInjector();
        return this.contextWrapper;
    }
}
