/*
 * Click handler whose kind selects the target. Kind 0 toggles zoom on a DetailActivity's photo,
 * and any other kind calls performAction on an ActionHost target. A zoom toggle flips isZoomed,
 * swaps the button icon between expand and contract, and scales the photo to 3 times or back to 1.
 */
package app.detail;

import android.view.View;

import app.ui.binding.DetailViewBinding;
import app.widget.ActionHost;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class ViewClickListener implements View.OnClickListener {
	public final int kind;

	/**
	 * target is cast according to kind, so a target of the wrong type throws ClassCastException on
	 * click.
	 */
	public final Object target;

	public ViewClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(kind) {
			case 0:
				DetailActivity activity = (DetailActivity)this.target;
				PhotoView photoView;
				float scale;

				if(activity.isZoomed) {
					activity.isZoomed = false;
					DetailViewBinding binding = activity.binding;
					binding.btnZoom.setIconResource(R.drawable.ic_expand);
					DetailViewBinding photoBinding = activity.binding;
					photoView = photoBinding.photoView;
					scale = 1.0F;
				} else {
					activity.isZoomed = true;
					DetailViewBinding binding = activity.binding;
					binding.btnZoom.setIconResource(R.drawable.ic_contract);
					DetailViewBinding photoBinding = activity.binding;
					photoView = photoBinding.photoView;
					scale = 3.0F;
				}

				// Zooms around the center of the image view.
				PhotoViewAttacher attacher = photoView.getAttacher();
				// The focus uses integer halves of right and bottom. For a view at 0,0 sized 1080
				// by 1920, the focus is 540, 960. The last argument makes the change animate.
				attacher.setScale(scale, photoView.getRight() / 2, photoView.getBottom() / 2, true);
				break;
			default:
				((ActionHost)this.target).performAction();
				break;
		}

	}

}
