/*
 * Supplies three Retrofit service instances, two of which share one interface.
 */
package wallpaper.api;

public interface ServiceProvider {
    UnsplashService unsplashService();
    WallHavenService wallHavenService();
    WallHavenService wallHavenWallpaperService();
}
