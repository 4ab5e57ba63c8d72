package app.di;

/**
 * Holds an already built view model component; constructing it creates no new component.
 */
public final class ViewModelComponentBuilder
{
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelComponentBuilder(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent,
            final ViewModelComponentImpl viewModelComponent)
    {
        this.viewModelComponent = viewModelComponent;
    }
}
