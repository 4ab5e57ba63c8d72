package app.gallery.ui;

import android.view.View;

import listeners.PhotoClickListener;
import app.model.UnsplashResult;

/**
 * Reads imagesList at the stored position when tapped, so the result depends on the list as it is
 * then.
 */
public final class ImageItemClickListener implements View.OnClickListener {
    public final MainImageAdapter adapter;
    public final int position;

    public ImageItemClickListener(MainImageAdapter mainImageAdapter, int position) {
        this.adapter = mainImageAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoClickListener photoClickListener = this.adapter.listener;
        UnsplashResult unsplashResult = this.adapter.imagesList.get(this.position);
        photoClickListener.onUnsplashImageClick(unsplashResult);
    }
}
