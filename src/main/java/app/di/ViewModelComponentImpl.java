/*
 * Component scoped to view models that builds the main and search view models and exposes them to
 * Hilt's view model factory as a map keyed by class name. A single ViewModelProvider class serves
 * four ids. The view model providers read the repository providers from this component only when
 * get() is called, so the repository fields must be set before any view model is requested. Each
 * repository wraps a new DataRepository from SingletonComponentImpl.createRepository().
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.coroutine.MainRepository;
import app.coroutine.SearchRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import com.zalmeza.unsplashapp.viewModel.ViewModelMain;
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch;

import feature.SearchModule;

import javax.inject.Provider;

import modules.AppModule;

import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase
{
    public final AppModule appModule;
    public final SearchModule searchModule;
    /**
     * Cached per component, so every ViewModelMain built from this component shares one
     * MainRepository.
     */
    public Provider<MainRepository> mainRepositoryProvider;
    public ViewModelProvider<ViewModelMain> mainViewModelProvider;
    public Provider<SearchRepository> searchRepositoryProvider;
    public ViewModelProvider<ViewModelSearch> searchViewModelProvider;

    /**
     * The modules are kept as fields; the singleton component goes to each provider so
     * repositories can reach the database and key.
     */
    public ViewModelComponentImpl(
            final SingletonComponentImpl singletonComponent,
            final ActivityRetainedComponentImpl activityRetainedComponent,
            final AppModule appModule,
            final SearchModule searchModule)
    {
        this.appModule = appModule;
        this.searchModule = searchModule;

        // Ids: 0 ViewModelMain, 1 MainRepository, 2 ViewModelSearch, 3 SearchRepository.
        // Repositories are wrapped in DoubleCheck; view model providers are not, so each get()
        // on those builds a new view model.
        mainRepositoryProvider = DoubleCheck.provider(new ViewModelProvider<MainRepository>(singletonComponent, this, 1));

        mainViewModelProvider = new ViewModelProvider<ViewModelMain>(singletonComponent, this, 0);

        searchRepositoryProvider = DoubleCheck.provider(new ViewModelProvider<SearchRepository>(singletonComponent, this, 3));

        searchViewModelProvider = new ViewModelProvider<ViewModelSearch>(singletonComponent, this, 2);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap()
    {
        // Keys are fully qualified class names, the same strings as those listed in
        // ActivityComponentImpl.getHiltInternalFactoryFactory.
        final MapBuilder builder = MapBuilder.newMapBuilder(0);
        builder.put("com.zalmeza.unsplashapp.viewModel.ViewModelMain", this.mainViewModelProvider);
        builder.put("com.zalmeza.unsplashapp.viewModel.ViewModelSearch", this.searchViewModelProvider);
        // With two entries the result is a read-only view over the builder's map.
        return builder.build();
    }

    public static final class ViewModelProvider<T> implements Provider<T>
    {
        public final SingletonComponentImpl singletonComponent;
        public final ViewModelComponentImpl viewModelComponent;
        public final int providerId;

        public ViewModelProvider(final SingletonComponentImpl singletonComponent, final ViewModelComponentImpl viewModelComponent, final int providerId)
        {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.providerId = providerId;
        }

        /**
         * Dispatches on the id through nested checks. For example, id 2 fails the 0 and 1 tests,
         * passes the 2 test, and builds a ViewModelSearch from searchRepositoryProvider.get(),
         * which returns the same SearchRepository on every call within this component. Any id
         * outside 0 to 3 throws AssertionError.
         */
        @Override public T get()
        {
            final int providerId = this.providerId;

            if(providerId != 0)
            {
                if(providerId != 1)
                {
                    if(providerId != 2)
                    {
                        if(providerId == 3)
                        {
                            // A new DataRepository is assembled here; DoubleCheck around id 3
                            // limits this to once per component.
                            return (T) new SearchRepository(
                                    SingletonComponentImpl.createRepository(singletonComponent)
                            );
                        }
                        throw new AssertionError(providerId);
                    }
                    else
                    {
                        return (T) new ViewModelSearch(viewModelComponent.searchRepositoryProvider.get());
                    }
                }
                else
                {
                    return (T) new MainRepository(
                            SingletonComponentImpl.createRepository(singletonComponent)
                    );
                }
            }
            else
            {
                // For id 0 the repository comes through the cached provider, so building several
                // main view models makes only one MainRepository.
                return (T) new ViewModelMain(viewModelComponent.mainRepositoryProvider.get());
            }
        }
    }
}
