/*
 * Glide request listener for the detail image. On success it also queues a ZoomResetRunnable on
 * photoView. Both callbacks return false, so Glide still updates the target itself.
 */
package app.imageactions;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.DetailViewBinding;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the spinner whether the image arrived or the load failed.
 */
public final class DetailImageLoadListener implements RequestListener<Drawable> {
    public final DetailViewBinding binding;

    public DetailImageLoadListener(DetailViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        binding.pbLoadingDetail.setVisibility(View.GONE);
        // Posting defers the work to photoView's queue, after this callback returns.
        binding.photoView.post(new ZoomResetRunnable(binding));
        // false: Glide still puts the drawable into photoView.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        binding.pbLoadingDetail.setVisibility(View.GONE);
        // Returning false leaves the failure to Glide, which shows any error drawable set on the
        // request.
        return false;
    }
}
