/*
 * Builder used to make activity components. Every build() returns a new ActivityComponentImpl that
 * shares the same two parent components.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs a singleton component with an activity-retained component; both references are fixed at
 * construction.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder
{
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityComponentBuilderImpl(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityComponentBuilderImpl activity(final Activity activity)
    {
        return this;
    }

    @Override
    public ActivityComponentImpl build()
    {
        return new ActivityComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
