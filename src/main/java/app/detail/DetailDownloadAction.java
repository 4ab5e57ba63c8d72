package app.detail;

import app.model.WallHavenImageDetail;
import app.model.UnsplashResult;
import app.imageactions.DownloadUtils;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Download callback. It fetches the Wallhaven path or the Unsplash download link, depending on the
 * activity's data source.
 */
public final class DetailDownloadAction extends Lambda implements Function1<Boolean, Object> {
    public final DetailActivity activity;

    public DetailDownloadAction(DetailActivity detailActivity) {
        super(1);
        this.activity = detailActivity;
    }

    @Override
    public final Object invoke(Boolean granted) {
        // 20 = Wallhaven data source
        if (((Number) this.activity.dataSourceOrigin.getValue()).intValue() == 20) {
            DetailActivity detailActivity = this.activity;
            WallHavenImageDetail wallHavenImageDetail = detailActivity.wallhavenImage;
            // Nothing happens while the image for the current source has not been loaded.
            if (wallHavenImageDetail != null) {
                // Wallhaven images are downloaded with an empty id.
                DownloadUtils.downloadImage(detailActivity, "", String.valueOf(wallHavenImageDetail.getPath()));
            }
        } else {
            UnsplashResult unsplashResult = this.activity.unsplashPhoto;
            if (unsplashResult != null) {
                String valueOf = String.valueOf(unsplashResult.getLinks().getHtml());
                String substring = valueOf.substring(StringsKt.indexOf$default((CharSequence) valueOf, "=", 6, false, 4, (Object) null));
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                // Unsplash images use the photo id and the links download URL.
                DownloadUtils.downloadImage(this.activity, unsplashResult.getId(), String.valueOf(unsplashResult.getLinks().getDownload()));
            }
        }
        return Unit.INSTANCE;
    }
}
