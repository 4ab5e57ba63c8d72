/*
 * A fragment-level component that keeps only its activity component and answers factory lookups by
 * asking that component.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Forwards factory lookups to the wrapped activity component, so both expose the same view model
 * names.
 */
public final class FragmentComponentImpl extends FragmentComponentBase
{
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentImpl(final ActivityComponentImpl activityComponent)
    {
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        // Each call gets a freshly built factory from the activity component, not a cached one.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFavorite()
    {
    }

    @Override
    public void injectMainFragment()
    {
    }
}
