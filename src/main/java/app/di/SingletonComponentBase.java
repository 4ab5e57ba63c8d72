package app.di;

import fix.FragmentContextFix;

import generated.GeneratedComponent;

/**
 * Aggregates the interfaces the singleton component implements; declares no members itself.
 */
public abstract class SingletonComponentBase
        implements Photo, FragmentContextFix.FlagsEntryPoint,
        dagger.hilt.android.internal.managers.c_2.a_2, GeneratedComponent
{
}
