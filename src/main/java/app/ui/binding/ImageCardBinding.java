/*
 * Binds an image card. bind finds the download button, the image container and the image below the
 * root by ID, casts the root to CardView and hands all four to the constructor. A missing child
 * stops the sequence at that lookup, and its ID is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmeza.unsplashapp.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView image;

  public ImageCardBinding(@NonNull CardView card,
                           @NonNull MaterialButton downloadButton, @NonNull ConstraintLayout imageContainer,
                           @NonNull ImageView image) {
    this.card = card;
    this.downloadButton = downloadButton;
    this.imageContainer = imageContainer;
    this.image = image;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDownloadCard;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.clImageParent;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // only after both earlier lookups have succeeded.
      CardView card = (CardView) rootView;

      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ImageCardBinding(card, downloadButton, imageContainer,
          image);
    }
    // Runs only after a break, when id still holds the failed lookup's ID, for example
    // R.id.ivImage if the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
