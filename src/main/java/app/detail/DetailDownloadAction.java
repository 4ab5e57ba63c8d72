/*
 * Downloads the image currently shown in DetailActivity when the permission handler invokes it,
 * picking the data from the activity's active source.
 */
package app.detail;

import app.model.WallHavenImageDetail;
import app.model.UnsplashResult;
import app.imageactions.DownloadUtils;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailDownloadAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DetailActivity activity;

    public DetailDownloadAction(DetailActivity detailActivity) {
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
                DownloadUtils.downloadImage(detailActivity, "", String.valueOf(wallHavenImageDetail.path));
            }
        } else {
            UnsplashResult unsplashResult = this.activity.unsplashResult;
            if (unsplashResult != null) {
                DownloadUtils.downloadImage(this.activity, unsplashResult.id, String.valueOf(unsplashResult.links.download));
            }
        }
        return Unit.INSTANCE;
    }
}
