/*
 * Runs after a permission request for one Unsplash result. When the Boolean argument is true, it
 * passes the adapter's activity, the result's id and its download link to
 * DownloadUtils.downloadImage; when it is false, it does nothing. It returns Unit in both cases,
 * as the Kotlin Function1 contract expects.
 */
package app.gallery.ui;

import android.app.Activity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.UnsplashResult;
import app.imageactions.DownloadUtils;

public final class ImageDownloadCallback extends Lambda implements Function1 {
    public final MainImageAdapter adapter;
    public final UnsplashResult image;

    public ImageDownloadCallback(MainImageAdapter mainImageAdapter, UnsplashResult unsplashResult) {
        // Arity 1 for the Kotlin Lambda base, matching the single granted flag that invoke
        // receives.
        super(1);
        this.adapter = mainImageAdapter;
        this.image = unsplashResult;
    }

    // Receives whether the permission was granted
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object granted) {
        if (((Boolean) granted).booleanValue()) {
            Activity activity = this.adapter.activity;
            UnsplashResult unsplashResult = this.image;
            String id = unsplashResult.id;
            String downloadUrl = unsplashResult.links.download;
            // Throws NullPointerException when the result has no download link, before any
            // download starts; a denied permission never reaches this check.
            Objects.requireNonNull(downloadUrl);
            DownloadUtils.downloadImage(activity, id, downloadUrl);
        }
        return Unit.INSTANCE;
    }
}
