/*
 * Each service method builds a fresh Retrofit instance with a Gson converter and a base URL read
 * from a system property, with a built-in default, and returns a proxy for the service interface.
 * Every proxy sends its requests through the single OkHttpClient made in the constructor.
 */
package wallpaper.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Unsplash and WallHaven services on one shared HTTP client.
 */
public final class RetrofitServiceProvider implements ServiceProvider {
    public final OkHttpClient client;

    public RetrofitServiceProvider() {
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of each request and response.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);
        client = builder.build();
    }

    @Override
    public final UnsplashService unsplashService() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in a slash, so an overriding
        // property must keep the trailing slash.
        builder.baseUrl(System.getProperty("unsplash.url", "https://api.unsplash.com/"));
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return builder.build().create(UnsplashService.class);
    }

    @Override
    public final WallHavenService wallHavenService() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/api/v1/"));
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return builder.build().create(WallHavenService.class);
    }

    @Override
    public final WallHavenService wallHavenWallpaperService() {
        final Retrofit.Builder builder = new Retrofit.Builder();
        // The suffix is appended to the raw string, so a property ending in v1 without a slash
        // would give a base ending in v1w/ instead of a nested w directory.
        builder.baseUrl(System.getProperty("wallhaven.url", "https://wallhaven.cc/api/v1/") + "w/");
        builder.client(client);
        builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        return builder.build().create(WallHavenService.class);
    }
}
