package app.imageactions;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.DetailViewBinding;
import e0.PostRunnable;
import imageloading.Target;

/**
 * Hides the spinner whether the image arrived or the load was cleared.
 */
public final class DrawableTarget implements Target<Drawable> {
    public final DetailViewBinding binding;

    public DrawableTarget(DetailViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onResourceReady(Drawable resource) {
        binding.pbLoadingDetail.setVisibility(View.GONE);
        // Posting defers the work to photoView's queue, after this callback returns.
        binding.photoView.post(new PostRunnable(this, 2, binding));
    }

    @Override
    public final void onLoadCleared() {
        binding.pbLoadingDetail.setVisibility(View.GONE);
    }
}
