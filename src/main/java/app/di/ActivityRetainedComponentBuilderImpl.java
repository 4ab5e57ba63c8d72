/*
 * Each build() call returns a separate ActivityRetainedComponentImpl. All of them receive the one
 * singleton component given at construction, so they share that component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/**
 * Builds a new activity-retained component under the singleton component it was made by.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder
{
    public final SingletonComponentImpl singletonComponent;

    public ActivityRetainedComponentBuilderImpl(final SingletonComponentImpl singletonComponent)
    {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentImpl build()
    {
        return new ActivityRetainedComponentImpl(singletonComponent);
    }
}
