package wallpaper.api;

import c9.w_2;

import e7.h_2;

import java.util.Objects;

import coroutine.ext.d0_2;

/**
 * Builds the Unsplash and WallHaven services on one shared HTTP client.
 */
public final class RetrofitServiceProvider implements ServiceProvider {
    /**
     * One client instance, built once, is handed to every service this provider creates.
     */
    public final w_2 client;

    public RetrofitServiceProvider() {
        final o9.b_2 logging = new o9.b_2();
        logging.b = 4;
        final w_2.a_2 builder = new w_2.a_2();
        builder.c.add(logging);
        client = new w_2(builder);
    }

    @Override
    public final UnsplashService unsplashService() {
        // Each call builds a new service instance; callers wanting reuse should keep the result.
        final d0_2.b_2 builder = new d0_2.b_2();
        builder.a("https://api.unsplash.com/");
        Objects.requireNonNull(client, "client == null");
        builder.b = client;
        builder.d.add(new s9.a_2(new h_2()));
        return (UnsplashService) builder.b().b(UnsplashService.class);
    }

    @Override
    public final WallHavenService wallHavenService() {
        final d0_2.b_2 builder = new d0_2.b_2();
        builder.a("https://wallhaven.cc/api/v1/");
        Objects.requireNonNull(client, "client == null");
        builder.b = client;
        builder.d.add(new s9.a_2(new h_2()));
        return (WallHavenService) builder.b().b(WallHavenService.class);
    }

    @Override
    public final WallHavenService wallHavenWallpaperService() {
        final d0_2.b_2 builder = new d0_2.b_2();
        // The base URL includes w/, so relative paths on this service resolve beneath the
        // single-wallpaper route.
        builder.a("https://wallhaven.cc/api/v1/w/");
        Objects.requireNonNull(client, "client == null");
        builder.b = client;
        builder.d.add(new s9.a_2(new h_2()));
        return (WallHavenService) builder.b().b(WallHavenService.class);
    }
}
