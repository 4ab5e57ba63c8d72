/*
 * Glide target that, once an image bitmap has loaded, saves it to the cache and opens the cropper
 * on it with the aspect ratio fixed to the image's width and height. The width and height refs are
 * read only when the bitmap arrives, so values written into them after construction are the ones
 * used. On success the DetailActivity progress dialog is dismissed and the crop intent goes out
 * through that activity's result launcher. Any exception instead winds the dialog down in the
 * catch block.
 */
package app.imageactions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.zalmeza.unsplashapp.MyApp;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import loading.LoadingDialog;
import loading.LoadingView;

public final class CropImageTask extends CustomTarget<Bitmap> {
    public final Ref.IntRef width;
    public final Ref.IntRef height;
    public final String fileName;
    public final Activity activity;

    /**
     * Only a DetailActivity can be passed in, so the instanceof checks below pass whenever
     * activity is non-null.
     */
    public CropImageTask(DetailActivity detailActivity, String fileName, Ref.IntRef width, Ref.IntRef height) {
        this.activity = detailActivity;
        this.fileName = fileName;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            Uri imageUri = DownloadUtils.saveBitmapToCache(resource, activity, fileName);

            // Without a Uri nothing further happens: the dialog is neither dismissed nor wound
            // down, and no cropper opens.
            if (imageUri != null) {
                DetailActivity loadingActivity = null;

                if (activity instanceof DetailActivity) {
                    loadingActivity = (DetailActivity) activity;
                }

                if (loadingActivity != null) {
                    loadingActivity.getProgressController().dismiss();
                }

                CropImageOptions cropImageOptions = new CropImageOptions();
                cropImageOptions.guidelines = CropImageView.Guidelines.ON;
                // The ratio comes from the refs: a 4000 by 6000 image gives aspectRatioX 4000 and
                // aspectRatioY 6000, a 2:3 crop box.
                cropImageOptions.fixAspectRatio = true;
                cropImageOptions.aspectRatioX = width.element;
                cropImageOptions.aspectRatioY = height.element;
                cropImageOptions.activityTitle = activity.getString(R.string.titleCropActivity);
                cropImageOptions.cropMenuCropButtonTitle = activity.getString(R.string.btnCropTitle);

                // A null MyApp.appContext throws here, and the exception lands in the catch below
                // like any other.
                Context context = MyApp.appContext;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                // Any exception thrown while checking the options is caught below like the rest.
                cropImageOptions.validate();

                Intent cropIntent = new Intent();
                cropIntent.setClass(context, CropImageActivity.class);

                // The source Uri and the options are nested in one bundle under the bundle extra,
                // the layout CropImageActivity reads.
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropImageOptions);
                cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);

                DetailActivity launcherActivity = null;

                if (activity instanceof DetailActivity) {
                    launcherActivity = (DetailActivity) activity;
                }

                // The crop result comes back through this launcher's callback in DetailActivity;
                // with no launcher, no cropper opens.
                if (launcherActivity != null) {
                    ActivityResultLauncher<Intent> resultLauncher = launcherActivity.getResultLauncher();
                    if (resultLauncher != null) {
                        resultLauncher.launch(cropIntent);
                    }
                }
            }

        } catch (Exception e) {
            if (activity instanceof DetailActivity) {
                DetailActivity detailActivity = (DetailActivity) activity;
                LoadingDialog loadingDialog = detailActivity.getProgressController();
                // Not shown yet: dismiss as soon as it appears; otherwise stop it and close it shortly after
                if (!loadingDialog.showing) {
                    loadingDialog.dismissPending = true;
                } else if (loadingDialog.started) {
                    LoadingView loadingView = loadingDialog.loadingView;
                    loadingView.active = false;
                    loadingView.update();
                    loadingDialog.dismissAfter(1000);
                }
            }
        }
    }

    /**
     * A failed load does nothing here, so the progress dialog is left as it is.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {

    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
