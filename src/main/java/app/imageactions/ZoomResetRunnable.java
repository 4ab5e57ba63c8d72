/*
 * Runs from photoView's message queue after the drawable is set. It resets the PhotoView
 * attacher's scale without animation.
 */
package app.imageactions;

import app.ui.binding.DetailViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Posted on photoView once the detail image is in: brings the zoom that the blur-hash placeholder
 * set (3x) back to 1x about the centre, so the full image shows whole.
 */
public final class ZoomResetRunnable implements Runnable {
    public final DetailViewBinding binding;

    public ZoomResetRunnable(DetailViewBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        PhotoView photoView = binding.photoView;
        // right/2 and bottom/2 are integer divisions: for example, right 1081 gives 540. The final
        // false turns off the animation.
        photoView.getAttacher().setScale(1.0F, photoView.getRight() / 2, photoView.getBottom() / 2, false);
    }
}
