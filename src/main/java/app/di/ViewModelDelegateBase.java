package app.di;

import app.detail.FavoriteInjector;
import app.detail.LoadedListener;

import generated.GeneratedComponent;

import viewmodel.ViewModelFactories;

/**
 * Aggregates the injector and entry-point interfaces of the delegate; declares no members.
 */
public abstract class ViewModelDelegateBase
        implements FavoriteInjector, LoadedListener,
        ViewModelFactories.FragmentEntryPoint, GeneratedComponent
{
}
