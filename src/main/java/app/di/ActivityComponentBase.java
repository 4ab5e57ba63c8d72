package app.di;

import app.detail.DetailInjector;
import app.detail.SearchActivityInjector;
import app.detail.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Aggregates the injector and entry-point interfaces the activity component implements; declares
 * no members.
 */
public abstract class ActivityComponentBase
        implements DetailInjector, SearchActivityInjector, MainActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent
{
}
