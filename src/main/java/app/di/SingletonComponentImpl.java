/*
 * Application-wide component that holds the module instances and two cached providers, a Room
 * database and an API key string. It builds data repositories and retained component builders from
 * them. Both providers are SingletonProvider instances whose integer id picks what to build, each
 * wrapped in DoubleCheck so every value is made once per component. createRepository() pulls both
 * values to assemble a DataRepository for the view model component.
 */
package app.di;

import android.app.Application;

import app.data.DataRepository;
import app.data.DataSourceImpl;

import androidx.room.Room;

import com.zalmeza.unsplashapp.model.database.ImageDatabase;

import core.DataModule;

import database.LocalDataSource;

import javax.inject.Provider;

import modules.AppModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;

import wallpaper.api.RetrofitServiceProvider;

import java.util.Collections;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBase
{
    public Provider<ImageDatabase> imageDatabaseProvider;
    public Provider<String> apiKeyProvider;

    public final AppModule appModule;
    public final DataModule dataModule;
    public final ApplicationContextModule appContextModule;
    public final SingletonComponentImpl self = this;

    public SingletonComponentImpl(
            final DataModule dataModule,
            final ApplicationContextModule appContextModule,
            final AppModule appModule)
    {
        this.appModule = appModule;

        this.dataModule = dataModule;

        this.appContextModule = appContextModule;

        // Id 0 opens the database and id 1 returns the key; any other id reaches the
        // AssertionError in get().
        imageDatabaseProvider = DoubleCheck.provider(new SingletonProvider<ImageDatabase>(this, 0));
        apiKeyProvider = DoubleCheck.provider(new SingletonProvider<String>(this, 1));
    }

    @Override
    public void injectApp()
    {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix()
    {
        // Returns an empty set, so no value is contributed for the fragment context fix flag.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilderImpl retainedComponentBuilder()
    {
        // Each call makes a new builder that shares this component.
        return new ActivityRetainedComponentBuilderImpl(self);
    }

    public static DataRepository createRepository(SingletonComponentImpl singletonComponent)
    {
        // Every call creates new local data source, remote data source and service provider
        // objects, but the database and key come from the cached providers, so all repositories
        // share one database instance.
        final ImageDatabase database = singletonComponent.imageDatabaseProvider.get();
        final LocalDataSource localDataSource = new LocalDataSource(database);
        final DataSourceImpl dataSource = new DataSourceImpl();
        final String apiKey = singletonComponent.apiKeyProvider.get();
        final RetrofitServiceProvider serviceProvider = new RetrofitServiceProvider();
        return new DataRepository(localDataSource, dataSource, apiKey, serviceProvider);
    }

    public static final class SingletonProvider<T> implements Provider<T>
    {
        public final SingletonComponentImpl singletonComponent;
        public final int providerId;

        public SingletonProvider(final SingletonComponentImpl singletonComponent, final int providerId)
        {
            this.singletonComponent = singletonComponent;
            this.providerId = providerId;
        }

        @Override
        public T get()
        {
            final int providerId = this.providerId;

            if(providerId == 0)
            {
                final Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonComponent.appContextModule);
                // Enforces the non-null contract of a provides method before the application is
                // handed to Room.
                if(application == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                // Creates a database file named image-db with default builder settings;
                // DoubleCheck keeps this from running more than once.
                return (T) Room.databaseBuilder(application, ImageDatabase.class, "image-db").build();
            }

            if(providerId == 1)
            {
                return (T) "YOUR_API_KEY";
            }

            throw new AssertionError(providerId);
        }
    }
}
