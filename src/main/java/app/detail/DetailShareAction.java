/*
 * Runs as the callback handed to the permission handler when sharing from the detail screen. It
 * picks the image by the activity's data-source flag, shows the progress indicator and asks Glide
 * for a bitmap. Glide delivers the bitmap to a ShareImageTask together with the image's id. The
 * work goes ahead whatever Boolean it receives, and nothing happens while the chosen model is
 * still null.
 */
package app.detail;

import com.bumptech.glide.Glide;
import app.imageactions.ShareImageTask;
import app.model.UnsplashResult;
import app.model.WallHavenImageDetail;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the current image as a bitmap with Glide and hands it to ShareImageTask.
 */
public final class DetailShareAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DetailActivity activity;

    public DetailShareAction(DetailActivity detailActivity) {
        // The value 1 is the lambda's arity, matching the single argument of Function1.
        super(1);
        this.activity = detailActivity;
    }

    @Override
    public final Unit invoke(Boolean granted) {
        // 20 = Wallhaven data source
        if (this.activity.dataSourceOrigin.getValue() == 20) {
            DetailActivity detailActivity = this.activity;
            // The field is read once into a local so that the null check and the later use see the
            // same reference.
            WallHavenImageDetail wallHavenImageDetail = detailActivity.wallHavenDetail;
            if (wallHavenImageDetail != null) {
                // Wallhaven uses the full path with an empty id.
                String path = wallHavenImageDetail.path;
                // The progress indicator is shown before the load. This code never hides it.
                detailActivity.getProgressController().show();
                Glide.with(detailActivity).asBitmap().load(path).into(new ShareImageTask(detailActivity, ""));
            }
        } else {
            DetailActivity detailActivity = this.activity;
            UnsplashResult unsplashResult = detailActivity.unsplashResult;
            if (unsplashResult != null) {
                // Unsplash uses the regular-size URL and the photo id.
                String regular = unsplashResult.urls.regular;
                String photoId = unsplashResult.id;
                // A missing id fails here, before the progress indicator is shown.
                Intrinsics.checkNotNullParameter(photoId, "idImage");
                detailActivity.getProgressController().show();
                Glide.with(detailActivity).asBitmap().load(regular).into(new ShareImageTask(detailActivity, photoId));
            }
        }
        // Returning Unit lets Kotlin callers treat this object as a (Boolean) -> Unit.
        return Unit.INSTANCE;
    }
}
