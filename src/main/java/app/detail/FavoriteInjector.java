/*
 * Contract that the generated component is cast to when injecting a favorite fragment.
 */
package app.detail;

public interface FavoriteInjector {
    void injectFavorite();
}
