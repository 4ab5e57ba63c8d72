/*
 * Retrofit description of the WallHaven endpoints: two searches, a fetch of any URL and a user
 * lookup, all relative to the base URL the provider chose.
 */
package wallpaper.api;

import app.model.WallHavenImageById;
import app.model.WallHavenResult;
import app.model.WallHavenUser;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface WallHavenService {

    @GET("search")
    Call<WallHavenResult> searchWallpapers(
            @Query("sorting") String sorting,
            @Query("topRange") String topRange,
            @Query("categories") String categories,
            @Query("purity") String purity,
            @Query("page") int page);

    /**
     * Same path as searchWallpapers with different parameters; null strings are left out of the
     * query, so unused filters can be passed as null.
     */
    @GET("search")
    Call<WallHavenResult> searchWallpapersByQuery(
            @Query("q") String query,
            @Query("categories") String categories,
            @Query("purity") String purity,
            @Query("sorting") String sorting,
            @Query("colors") String colors,
            @Query("page") int page);

    /** Requests the given URL, resolved against the base URL. */
    @GET
    Call<WallHavenImageById> fetchUrl(@Url String url);

    @GET("user/{username}")
    Call<WallHavenUser> fetchUserDetail(@Path("username") String userName);
}
