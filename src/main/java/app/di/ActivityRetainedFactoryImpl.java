package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import feature.SearchModule;

/**
 * Carries the two parent components to the view model builder and holds no other state.
 */
public final class ActivityRetainedFactoryImpl implements ViewModelComponentBuilder
{
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityRetainedFactoryImpl(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityRetainedFactoryImpl savedStateHandle(final SavedStateHandle handle)
    {
        return this;
    }

    @Override
    public ActivityRetainedFactoryImpl viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle)
    {
        return this;
    }

    @Override
    public ViewModelFactoryComponentImpl build()
    {
        return new ViewModelFactoryComponentImpl(singletonComponent, activityRetainedComponent, singletonComponent.appModule, new SearchModule());
    }
}
