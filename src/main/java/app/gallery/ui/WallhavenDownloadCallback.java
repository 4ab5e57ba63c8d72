/*
 * Permission callback for one Wallhaven item. A true argument downloads the item's path through
 * the adapter's activity, passing an empty string where the Unsplash callback passes an id; false
 * does nothing. It returns Unit in both cases.
 */
package app.gallery.ui;

import android.app.Activity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.WallHavenData;
import app.imageactions.DownloadUtils;

public final class WallhavenDownloadCallback extends Lambda implements Function1 {
    public final MainImageAdapter adapter;
    public final WallHavenData wallhavenImage;

    public WallhavenDownloadCallback(MainImageAdapter mainImageAdapter, WallHavenData wallHavenData) {
        super(1);
        this.adapter = mainImageAdapter;
        this.wallhavenImage = wallHavenData;
    }

    // Receives whether the permission was granted
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            Activity activity = this.adapter.activity;
            String path = this.wallhavenImage.path;
            // Throws NullPointerException for an item with no path, and only after the permission
            // was granted.
            Objects.requireNonNull(path);
            DownloadUtils.downloadImage(activity, "", path);
        }
        return Unit.INSTANCE;
    }
}
