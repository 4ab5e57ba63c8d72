/*
 * Makes fragment components that all wrap the one activity component the builder was given.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Holds an already built activity component; constructing it creates no new component.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder
{
    public final ActivityComponentImpl activityComponent;

    public FragmentComponentBuilderImpl(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent,
            final ActivityComponentImpl activityComponent)
    {
        // The singleton and retained parents are accepted but not stored; fragments reach them
        // only through activityComponent.
        this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilderImpl fragment(final Fragment fragment)
    {
        // The fragment argument is ignored; returning this keeps the builder calls chainable.
        return this;
    }

    @Override
    public FragmentComponentImpl build()
    {
        return new FragmentComponentImpl(activityComponent);
    }
}
