/*
 * Checks that an error-result layout contains its image and text children, then wraps its
 * ConstraintLayout root. bind checks the image before the text and throws a NullPointerException
 * naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmeza.unsplashapp.R;

import androidx.viewbinding.ViewBindings;

public final class ErrorResultBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ErrorResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ErrorResultBinding bind(@NonNull View rootView) {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before missing children are checked.
      ConstraintLayout view = (ConstraintLayout) rootView;
      ImageView ivErrorResult = ViewBindings.findChildViewById(rootView , R.id.ivErrorResult);
    if (ivErrorResult == null) {
      int id = R.id.ivErrorResult;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
      TextView tvErrorResult = ViewBindings.findChildViewById(rootView , R.id.tvErrorResult);
    if (tvErrorResult == null) {
      int id = R.id.tvErrorResult;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ErrorResultBinding(view);
  }
}
