/*
 * Base fragment that wraps its host context in a component-aware context wrapper and injects its
 * dependencies the first time it is attached. Both onAttach overloads create the wrapper if needed
 * and inject once, guarded by the injected flag. The Activity overload also checks that a reattach
 * uses the same activity. getContext and onGetLayoutInflater hand out the wrapped context, so
 * views and lookups go through the fragment's component. The component holder is created lazily
 * under a lock, and view models use the Hilt fragment factory over the default one.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFavoriteFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by ensureContextWrapper and then kept; it stays null until the first attach or
     * getContext call.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext skips its null-return check and builds or returns the wrapper even
     * when there is no base context.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFavoriteFragment() {
    }

    public HiltFavoriteFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Only a wrapper left from an earlier attach is compared, so on the first attach
        // sameContext stays true.
        if (wrapper != null) {
            Context baseContext = wrapper;
            // Unwraps nested context wrappers until it reaches an Activity or a non-wrapper, so
            // the wrapper is compared with the activity it was built on.
            while ((baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity)) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            if (baseContext != activity) {
                sameContext = false;
            }
        }
        // Fails with IllegalStateException when the fragment is attached again to a different
        // activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FavoriteInjector injector = (FavoriteInjector) generatedComponent();
            injector.injectFavorite();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FavoriteInjector injector = (FavoriteInjector) generatedComponent();
            injector.injectFavorite();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around its own context, so views inflated through
        // it resolve through this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only while no context is set and the get-context fix is on; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }
}
