/*
 * Callback with one method per source, so the receiver gets each photo in its own model type
 * without a cast.
 */
package listeners;

import app.model.UnsplashResult;
import app.model.WallHavenData;

/**
 * A tap on a card of the main or search grid; the card's source picks the method.
 */
public interface PhotoClickListener {
    void onUnsplashImageClick(UnsplashResult photo);

    void onWallhavenImageClick(WallHavenData photo);
}
