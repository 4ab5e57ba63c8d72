package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Forwards factory lookups to the wrapped view model component, so both expose the same view model
 * names.
 */
public final class ViewModelComponentDelegate extends ViewModelDelegateBase
{
    public final ViewModelComponentImpl viewModelImpl;

    public ViewModelComponentDelegate(final ViewModelComponentImpl viewModelImpl)
    {
        this.viewModelImpl = viewModelImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        return viewModelImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectFavorite()
    {
    }

    @Override
    public void injectLoaded()
    {
    }
}
