/*
 * Glide target that saves a loaded bitmap to the cache and offers it through the system share
 * chooser. The progress dialog is dismissed only when a cache Uri came back, but the chooser is
 * opened either way. An exception instead winds the dialog down in the catch block.
 */
package app.imageactions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import loading.LoadingDialog;
import loading.LoadingView;

public final class ShareImageTask extends CustomTarget<Bitmap> {
    public final String fileName;
    public final Activity activity;

    /**
     * Only DetailActivity instances are accepted, so the instanceof checks pass whenever activity
     * is non-null.
     */
    public ShareImageTask(DetailActivity detailActivity, String fileName) {
        this.activity = detailActivity;
        this.fileName = fileName;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        try {
            Uri imageUri = DownloadUtils.saveBitmapToCache(resource, activity, fileName);
            // The generic image type lets any app that accepts images appear in the chooser.
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("image/*");

            if (imageUri != null) {

                DetailActivity detailActivity = null;

                if (activity instanceof DetailActivity) {
                    detailActivity = (DetailActivity) activity;
                }

                if (detailActivity != null) {
                    detailActivity.getProgressController().dismiss();
                }
            }

            // Set even when imageUri is null, so the chooser then opens with a null stream extra.
            shareIntent.putExtra("android.intent.extra.STREAM", imageUri);
            this.activity.startActivity(Intent.createChooser(shareIntent, this.activity.getString(R.string.shareImageMsg)));
        } catch (Exception e) {
            // Exceptions from saving the bitmap and from starting the chooser both end here.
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
     * A failed load does nothing, so the dialog stays as it is.
     */
    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
