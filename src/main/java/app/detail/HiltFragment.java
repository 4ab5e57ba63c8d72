/*
 * Base fragment that gives its views a dependency-aware context and inflater, and injects itself
 * once when attached. The component manager is built lazily with double-checked locking. Both
 * onAttach overloads first create the wrapped context through ensureContextWrapper, then inject
 * through MainFragmentInjector, with the injected flag preventing a second run. The Activity
 * overload also checks that a later attach uses the same activity that the wrapper was built on.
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

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Context wrapped by the component manager. It is created once and then returned by
     * getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the wrapper even while the base context is null.
     */
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean hasEqualContext;
        if (this.contextWrapper != null) {
            Context baseContext;
            // Unwraps ContextWrapper layers until an Activity or a non-wrapper context is reached;
            // wrapper, wrapper, activity stops at the activity.
            for (baseContext = contextWrapper; (baseContext instanceof ContextWrapper) && !(baseContext instanceof Activity); ) {
                baseContext = ((ContextWrapper) baseContext).getBaseContext();
            }
            hasEqualContext = baseContext == activity;
        } else {
            // On the first attach there is no wrapper yet, so the check passes.
            hasEqualContext = true;
        }
        // Throws IllegalStateException when the fragment is attached again to a different
        // activity.
        Preconditions.checkState(hasEqualContext,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        // injected makes injectMainFragment run once, although both onAttach overloads reach this point.
        if (!injected) {
            injected = true;
            ((MainFragmentInjector)generatedComponent()).injectMainFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context so views inflated by this fragment get the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of the stale
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /** Wraps the base context once and reads the context flag along with it. */
    public final void ensureContextWrapper() {
        if(this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, together with the wrapper creation, and is never refreshed
            // afterwards.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: wrap the context first, then inject once.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((MainFragmentInjector)generatedComponent()).injectMainFragment();
        }
    }

    @Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltFragment() {}

    /**
     * Passes the layout id to Fragment, which inflates it as the fragment's view.
     */
    public HiltFragment(int layoutId) {
        super(layoutId);
    }
}
