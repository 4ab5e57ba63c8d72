/*
 * Starts the set-wallpaper flow for the image shown in DetailActivity by loading it through
 * DownloadUtils.loadImageForSize once the permission handler invokes it.
 */
package app.detail;

import app.imageactions.DownloadUtils;
import app.model.UnsplashResult;
import app.model.WallHavenImageDetail;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailSetWallpaperAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DetailActivity activity;

    public DetailSetWallpaperAction(DetailActivity detailActivity) {
        super(1);
        this.activity = detailActivity;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // 20 = Wallhaven data source
        if (this.activity.dataSourceOrigin.getValue() == 20) {
            DetailActivity detailActivity = this.activity;
            WallHavenImageDetail wallHavenImageDetail = detailActivity.wallHavenDetail;
            if (wallHavenImageDetail != null) {
                DownloadUtils.loadImageForSize(detailActivity, "", String.valueOf(wallHavenImageDetail.path));
            }
        } else {
            UnsplashResult unsplashResult = this.activity.unsplashResult;
            if (unsplashResult != null) {
                DownloadUtils.loadImageForSize(this.activity, unsplashResult.id, String.valueOf(unsplashResult.urls.regular));
            }
        }
        return Unit.INSTANCE;
    }
}
