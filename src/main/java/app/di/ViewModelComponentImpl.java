package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelComponentImpl extends ViewModelComponentBase
{
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final ViewModelComponentImpl self = this;

    public ViewModelComponentImpl(final SingletonComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectView()
    {
    }

    @Override
    public void inject()
    {
    }

    @Override
    public void injectDetail()
    {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
    {
        // Capacity 2 matches the two view model class names added below.
        final ArrayList<String> list = new ArrayList<>(2);
        list.add("com.zalmeza.unsplashapp.viewModel.ViewModelMain");
        list.add("com.zalmeza.unsplashapp.viewModel.ViewModelSearch");
        // Picks the smallest immutable set for the size; with the two names here the result is an
        // unmodifiable HashSet copy.
        final Set<String> set = list.isEmpty()
                ? Collections.emptySet()
                : list.size() == 1
                ? Collections.singleton(list.get(0))
                : Collections.unmodifiableSet(new HashSet<>(list));
        // A new factory is built on every call, sharing this component's singleton and retained
        // parents.
        final ActivityRetainedFactoryImpl factory = new ActivityRetainedFactoryImpl(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, factory);
    }

    @Override public ViewModelComponentBuilder fragmentComponentBuilder()
    {
        return new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent, self);
    }
}
