/*
 * The long-press counterpart of ImageCardClickListener. It keeps the holder and the image given at
 * construction and reports that image through the holder's listener.
 */
package app.gallery.ui;

import android.view.View;

import database.Image;

public final class ImageCardLongClickListener implements View.OnLongClickListener {
    public final ImageListAdapter.ImageViewHolder holder;
    public final Image image;

    public ImageCardLongClickListener(ImageListAdapter.ImageViewHolder imageViewHolder, Image image) {
        this.holder = imageViewHolder;
        this.image = image;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // Passes the image captured at bind time to the holder's long-click handler.
        this.holder.listener.onImageLongClick(this.image);
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
