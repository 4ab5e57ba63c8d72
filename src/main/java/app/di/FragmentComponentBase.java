/*
 * Abstract base that joins the fragment injector interfaces with the Hilt fragment component and
 * view model factory entry points; it declares no members of its own.
 */
package app.di;

import app.detail.FavoriteInjector;
import app.detail.MainFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase
        implements FavoriteInjector, MainFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent
{
}
