package wallpaper.api;

import java.util.ArrayList;

import app.model.UnsplashResult;
import app.model.UnsplashSearchResult;

import coroutine.ext.b_2;

import t9.f_2;
import t9.s_2;
import t9.t_2;

public interface UnsplashService {

    /**
     * Every call passes the client id as a query parameter rather than a header.
     */
    @f_2("photos/")
    b_2<ArrayList<UnsplashResult>> listPhotos(
            @t_2("client_id") String clientId,
            @t_2("per_page") int perPage,
            @t_2("order_by") String orderBy,
            @t_2("page") int page,
            @t_2("orientation") String orientation);

    @f_2("search/photos/")
    b_2<UnsplashSearchResult> searchPhotos(
            @t_2("client_id") String clientId,
            @t_2("per_page") int perPage,
            @t_2("page") int page,
            @t_2("query") String search);

    /**
     * The id argument fills the {idImage} path segment.
     */
    @f_2("photos/{idImage}")
    b_2<UnsplashResult> getPhoto(
            @s_2("idImage") String id,
            @t_2("client_id") String clientId);
}
