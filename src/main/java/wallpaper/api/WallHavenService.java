package wallpaper.api;

import app.model.WallHavenImageById;
import app.model.WallHavenResult;

import coroutine.ext.b_2;

import t9.f_2;
import t9.t_2;
import t9.y_2;

/**
 * Served by two providers with different base URLs; relative endpoints resolve against whichever
 * one built it.
 */
public interface WallHavenService {

    @f_2("search")
    b_2<WallHavenResult> searchWallpapers(
            @t_2("sorting") String sorting,
            @t_2("topRange") String topRange,
            @t_2("categories") String categories,
            @t_2("purity") String purity,
            @t_2("page") int page);

    /**
     * Same search endpoint as searchWallpapers, adding q and colors and dropping topRange.
     */
    @f_2("search")
    b_2<WallHavenResult> searchWallpapersByQuery(
            @t_2("q") String query,
            @t_2("categories") String categories,
            @t_2("purity") String purity,
            @t_2("sorting") String sorting,
            @t_2("colors") String colors,
            @t_2("page") int page);

    /** Requests the given full URL. */
    @f_2
    b_2<WallHavenImageById> fetchUrl(@y_2 String url);
}
