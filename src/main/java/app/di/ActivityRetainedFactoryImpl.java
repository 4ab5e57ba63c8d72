package app.di;

import builder.ViewModelBuilder;

/**
 * Carries the two parent components to the view model builder and holds no other state.
 */
public final class ActivityRetainedFactoryImpl implements ViewModelBuilder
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
}
