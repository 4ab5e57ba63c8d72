package app.di;

import app.detail.DetailInjector;
import app.detail.Injector;
import app.detail.ViewInjector;

import generated.GeneratedComponent;

import viewmodel.ViewModelFactories;

/**
 * Aggregates the injector and entry-point interfaces the view model component implements; declares
 * no members.
 */
public abstract class ViewModelComponentBase
        implements DetailInjector, Injector, ViewInjector,
        ViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent
{
}
