package e0;

import app.ui.binding.DetailViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Posted on photoView once the detail image is in: brings the zoom that the blur-hash placeholder
 * set (3x) back to 1x about the centre, so the full image shows whole.
 */
public final class PostRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final DetailViewBinding binding;

    public PostRunnable(Object owner, int kind, DetailViewBinding binding) {
        this.owner = owner;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        PhotoView photoView = binding.photoView;
        photoView.getAttacher().setScale(1.0F, photoView.getRight() / 2, photoView.getBottom() / 2, false);
    }
}
