/*
 * The activity-level component holds the singleton and retained parents, answers view-model
 * factory lookups and makes fragment builders. getHiltInternalFactoryFactory builds a fresh set of
 * view model class names and a new view-model builder on every call, then hands both to Hilt's
 * factory. fragmentComponentBuilder passes this component to each fragment builder, so fragment
 * components reach both parents only through it.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ActivityComponentImpl extends ActivityComponentBase
{
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    /**
     * self is the same object as this; it is the reference passed to fragment builders.
     */
    public final ActivityComponentImpl self = this;

    public ActivityComponentImpl(final SingletonComponentImpl singletonComponent, final ActivityRetainedComponentImpl activityRetainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public void injectMainActivity()
    {
    }

    @Override
    public void injectSearchActivity()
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
        // A new builder is made on every call, sharing this component's singleton and retained
        // parents.
        final ViewModelComponentBuilderImpl viewModelComponentBuilder = new ViewModelComponentBuilderImpl(singletonComponent, activityRetainedComponent);
        // Hilt matches a requested view model class against these names before it builds that view
        // model through the builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, viewModelComponentBuilder);
    }

    @Override public FragmentComponentBuilderImpl fragmentComponentBuilder()
    {
        return new FragmentComponentBuilderImpl(singletonComponent, activityRetainedComponent, self);
    }
}
