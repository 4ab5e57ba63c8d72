/*
 * Retrofit description of the Unsplash endpoints used here: listing photos, searching them and
 * fetching one by id. Each passes the client id as a query parameter.
 */
package wallpaper.api;

import java.util.ArrayList;

import app.model.UnsplashResult;
import app.model.UnsplashSearchResult;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UnsplashService {

    /**
     * A null String argument is dropped from the query, while the int ones are always sent.
     */
    @GET("photos/")
    Call<ArrayList<UnsplashResult>> listPhotos(
            @Query("client_id") String clientId,
            @Query("per_page") int perPage,
            @Query("order_by") String orderBy,
            @Query("page") int page,
            @Query("orientation") String orientation);

    @GET("search/photos/")
    Call<UnsplashSearchResult> searchPhotos(
            @Query("client_id") String clientId,
            @Query("per_page") int perPage,
            @Query("page") int page,
            @Query("query") String search);

    @GET("photos/{idImage}")
    Call<UnsplashResult> getPhoto(
            @Path("idImage") String id,
            @Query("client_id") String clientId);
}
