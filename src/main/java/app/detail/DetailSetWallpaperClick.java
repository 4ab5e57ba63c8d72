/*
 * Handles the set-wallpaper button by passing a DetailSetWallpaperAction for the current image to
 * the activity's permission handler, which decides when it runs.
 */
package app.detail;

import android.view.View;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailSetWallpaperClick implements View.OnClickListener {
    public final DetailActivity activity;

    public DetailSetWallpaperClick(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.permissionHandler.requestPermission(new DetailSetWallpaperAction(activity));
    }
}
