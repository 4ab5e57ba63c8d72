package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Holds an already built view model component; constructing it creates no new component.
 */
public final class ViewModelComponentBuilder implements FragmentComponentBuilder
{
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelComponentBuilder(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent,
            final ViewModelComponentImpl viewModelComponent)
    {
        this.viewModelComponent = viewModelComponent;
    }

    @Override
    public ViewModelComponentBuilder fragment(final Fragment fragment)
    {
        return this;
    }

    @Override
    public ViewModelComponentDelegate build()
    {
        return new ViewModelComponentDelegate(viewModelComponent);
    }
}
