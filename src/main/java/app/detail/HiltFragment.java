package app.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.check.StateCheck;
import app.common.CommonSupport;
import app.hilt.FragmentContextFlag;
import app.hilt.GeneratedComponentHolder;
import app.hilt.KeyedViewModelFactory;
import app.hilt.ViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import java.util.Objects;

public abstract class HiltFragment extends Fragment implements GeneratedComponentHolder {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean isHiltContext;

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
        // The base class flag is set directly instead of calling super.
        P = true;
        boolean hasEqualContext;
        // On a repeated attach, unwraps ContextWrappers down to the first Activity or the
        // innermost context, and requires it to be the new activity.
        if (this.contextWrapper != null) {
            Context c;
            for (c = contextWrapper; (c instanceof ContextWrapper) && !(c instanceof Activity); ) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            hasEqualContext = c == activity;
        } else {
            hasEqualContext = true;
        }
        StateCheck.require(hasEqualContext,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        // The wrapper is created once and kept, which is why a different activity on a later
        // attach is rejected above.
        ensureContextWrapper();
        // injected makes injectLoaded run once, although both onAttach overloads reach this point.
        if (!injected) {
            injected = true;
            ((LoadedListener)generatedComponent()).injectLoaded();
        }
    }

    @Override
    public final LayoutInflater P(Bundle bundle) {
        LayoutInflater inflater = super.P(bundle);
        // Inflated views get a context wrapped around this fragment rather than the bare inflater
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Context s() {
        // Returns null only when there is no base context and the flag read earlier was false.
        // Otherwise the wrapper is created on demand.
        if (super.s() == null && !isHiltContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /** Wraps the base context once and reads the context flag along with it. */
    public final void ensureContextWrapper() {
        // Runs once. The flag is read only at this moment, so later context changes do not update
        // it.
        if(this.contextWrapper == null) {
            Context context = super.s();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            this.isHiltContext = FragmentContextFlag.read(super.s());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((LoadedListener)generatedComponent()).injectLoaded();
        }
    }

    @Override
	public final androidx.lifecycle.l0_2.b_2 p() {
        androidx.lifecycle.l0_2.b_2 superFactory = super.p();

        ViewModelFactories.FragmentEntryPoint entryPoint = (ViewModelFactories.FragmentEntryPoint) CommonSupport.entryPoint(ViewModelFactories.FragmentEntryPoint.class, this);

        ViewModelFactories.FactoryParts entryPointAccessors =  entryPoint.factoryParts();

        // A null default factory fails here, not inside KeyedViewModelFactory.
        return new KeyedViewModelFactory(entryPointAccessors.keys, Objects.requireNonNull(superFactory), entryPointAccessors.componentBuilder);
    }

    public HiltFragment() {}

    public HiltFragment(int layoutId) {
        super(layoutId);
    }
}
