package app.di;

import generated.GeneratedComponent;

import retained.RetainedComponent;

/**
 * Aggregates the interfaces the activity-retained component implements; declares no members
 * itself.
 */
public abstract class ActivityRetainedComponentBase
        implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent
{
}
