/*
 * Tap handler for a Wallhaven card. It keeps only the bound position and, on each tap, fetches
 * that index from the adapter's imagesWallHavenList to pass to onWallhavenImageClick, so it
 * reports whatever the list holds there at that moment.
 */
package app.gallery.ui;

import android.view.View;

import listeners.PhotoClickListener;
import app.model.WallHavenData;

public final class WallhavenItemClickListener implements View.OnClickListener {
    public final MainImageAdapter adapter;
    public final int position;

    public WallhavenItemClickListener(MainImageAdapter mainImageAdapter, int position) {
        this.adapter = mainImageAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PhotoClickListener photoClickListener = this.adapter.listener;
        WallHavenData wallHavenData = this.adapter.imagesWallHavenList.get(this.position);
        photoClickListener.onWallhavenImageClick(wallHavenData);
    }
}
