/*
 * Hilt calls this builder for each view model. build() makes a ViewModelComponentImpl from the two
 * parents, the singleton component's appModule and a newly made SearchModule.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import feature.SearchModule;

/**
 * Carries the two parent components to the view model component it builds and holds no other state.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder
{
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ViewModelComponentBuilderImpl(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(final SavedStateHandle handle)
    {
        // The handle is dropped, so no SavedStateHandle reaches the built component from here;
        // returning this keeps the chain going.
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle)
    {
        // The lifecycle is dropped the same way.
        return this;
    }

    @Override
    public ViewModelComponentImpl build()
    {
        // appModule is shared by every view model component, while each build() gets its own new
        // SearchModule.
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, singletonComponent.appModule, new SearchModule());
    }
}
