package app.di;

import generated.GeneratedComponent;

import viewmodel.ViewModelFactory;

/**
 * Marks the view model factory component as an entry point; declares no members.
 */
public abstract class ViewModelFactoryBase
        implements ViewModelFactory.FactoriesEntryPoint, GeneratedComponent
{
}
