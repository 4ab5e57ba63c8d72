/*
 * Download-button handler for one Unsplash card: each tap asks the holder's PermissionRequester
 * for its permission and passes a fresh ImageDownloadCallback carrying this adapter and result, so
 * the download runs only after the callback reports a grant.
 */
package app.gallery.ui;

import android.view.View;

import app.model.UnsplashResult;

public final class ImageDownloadClickListener implements View.OnClickListener {
    public final MainImageAdapter adapter;
    public final UnsplashResult image;
    public final MainImageAdapter.ImageItemHolder holder;

    public ImageDownloadClickListener(MainImageAdapter.ImageItemHolder imageItemHolder, MainImageAdapter mainImageAdapter, UnsplashResult unsplashResult) {
        this.holder = imageItemHolder;
        this.adapter = mainImageAdapter;
        this.image = unsplashResult;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.permissionRequester.requestPermission(new ImageDownloadCallback(this.adapter, this.image));
    }
}
