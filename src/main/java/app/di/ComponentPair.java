package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Pairs a singleton component with an activity-retained component; both references are fixed at
 * construction.
 */
public final class ComponentPair implements ActivityComponentBuilder
{
    public final SingletonComponentImpl singletonComponent;
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ComponentPair(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent)
    {
        this.singletonComponent = singletonComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ComponentPair activity(final Activity activity)
    {
        return this;
    }

    @Override
    public ViewModelComponentImpl build()
    {
        return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
