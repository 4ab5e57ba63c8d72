/*
 * Callback that FavoriteFragment implements to receive taps and long presses from the favorites
 * adapter.
 */
package listeners;

import database.Image;

/**
 * A tap or a long press on a favorite card.
 */
public interface ImageClickListener {
    void onImageClick(Image image);

    void onImageLongClick(Image image);
}
