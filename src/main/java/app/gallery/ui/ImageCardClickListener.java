/*
 * A new listener is made at each bind. holder.listener is read when the click happens, not at
 * construction, so a listener replaced on the holder later is the one called.
 */
package app.gallery.ui;

import android.view.View;

import database.Image;

/**
 * Forwards a tap on a card to the holder's listener, passing the image captured when the card was
 * bound.
 */
public final class ImageCardClickListener implements View.OnClickListener {
    public final ImageListAdapter.ImageViewHolder holder;
    public final Image image;

    public ImageCardClickListener(ImageListAdapter.ImageViewHolder imageViewHolder, Image image) {
        this.holder = imageViewHolder;
        this.image = image;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.listener.onImageClick(this.image);
    }
}
