/*
 * Download-button handler for one Wallhaven card: each tap asks the holder's PermissionRequester
 * for the permission chosen by API level when the holder was built, handing it a new
 * WallhavenDownloadCallback for this adapter and item.
 */
package app.gallery.ui;

import android.view.View;

import app.model.WallHavenData;

public final class WallhavenDownloadClickListener implements View.OnClickListener {
    public final MainImageAdapter adapter;
    public final WallHavenData wallhavenImage;
    public final MainImageAdapter.ImageItemHolder holder;

    public WallhavenDownloadClickListener(MainImageAdapter.ImageItemHolder imageItemHolder, MainImageAdapter mainImageAdapter, WallHavenData wallHavenData) {
        this.holder = imageItemHolder;
        this.adapter = mainImageAdapter;
        this.wallhavenImage = wallHavenData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.permissionRequester.requestPermission(new WallhavenDownloadCallback(this.adapter, this.wallhavenImage));
    }
}
