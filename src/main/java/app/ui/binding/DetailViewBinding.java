/*
 * Binds the detail screen's view tree to typed fields. bind looks up each required child of the
 * root by ID in a fixed order, builds a DetailInfoBinding for the nested detail include, and
 * passes the results to the constructor. The first lookup that returns null stops the sequence,
 * and that view's resource name goes into a NullPointerException, so a layout lacking any listed
 * ID fails at bind time rather than on later use. The resulting object holds only references and
 * performs no view logic itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalmeza.unsplashapp.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBindings;

public final class DetailViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFavorite;

  @NonNull
  public final MaterialButton btnZoom;

  @NonNull
  public final Chip chipFileSize;

  @NonNull
  public final CoordinatorLayout clBottomSheet;

  @NonNull
  public final ConstraintLayout clLoadingDetail;

  @NonNull
  public final CoordinatorLayout clPhotoView;

  /**
   * Nested binding for the included detail layout, built inside bind rather than by a separate
   * bind call.
   */
  @NonNull
  public final DetailInfoBinding detailLayout;

  @NonNull
  public final ProgressBar pbLoadingDetail;

  @NonNull
  public final PhotoView photoView;

  /**
   * Stores each reference as given and performs no lookups, so bind is the path that checks the
   * views exist.
   */
  public DetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnZoom,
      @NonNull Chip chipFileSize, @NonNull CoordinatorLayout clBottomSheet,
      @NonNull ConstraintLayout clLoadingDetail, @NonNull CoordinatorLayout clPhotoView,
      @NonNull DetailInfoBinding detailLayout, @NonNull ProgressBar pbLoadingDetail,
      @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnZoom = btnZoom;
    this.chipFileSize = chipFileSize;
    this.clBottomSheet = clBottomSheet;
    this.clLoadingDetail = clLoadingDetail;
    this.clPhotoView = clPhotoView;
    this.detailLayout = detailLayout;
    this.pbLoadingDetail = pbLoadingDetail;
    this.photoView = photoView;
  }

  @NonNull
  public static DetailViewBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break out of missingId the
    // error path knows which view was absent.
    int id;
    // The labeled block works as a jump. Each failed lookup breaks out to the error path just
    // after the block, while full success returns from inside it, so the throw is reached only
    // when a view is missing.
    missingId: {
      id = R.id.btnFavorite;
      // findChildViewById returns null when no view with this ID is under rootView. Its generic
      // result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnZoom;
      MaterialButton btnZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnZoom == null) {
        break missingId;
      }

      id = R.id.chipFileSize;
      Chip chipFileSize = ViewBindings.findChildViewById(rootView, id);
      if (chipFileSize == null) {
        break missingId;
      }

      id = R.id.clBottomSheet;
      CoordinatorLayout clBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (clBottomSheet == null) {
        break missingId;
      }

      id = R.id.clLoadingDetail;
      ConstraintLayout clLoadingDetail = ViewBindings.findChildViewById(rootView, id);
      if (clLoadingDetail == null) {
        break missingId;
      }

      id = R.id.clPhotoView;
      CoordinatorLayout clPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      // Kept as a plain View because it is the root of the nested layout. Its children are
      // searched below, and it is later cast to ConstraintLayout.
      View detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      // Binds the nested detail layout; a missing child is reported with the nested view's resources.
      DetailInfoBinding detailLayoutBinding;
      // This block completes normally only after detailLayoutBinding is assigned. Every other
      // path throws, so the variable is definitely assigned where the constructor uses it.
      detailBound: {
        // Tracks the nested lookup in progress; the outer id still holds R.id.detailLayout at this
        // point.
        int detailId;
        missingDetailId: {
          detailId = R.id.btnColor;
          // Nested lookups search from detailLayout, not rootView, so only views inside the
          // include match.
          MaterialButton btnColor = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnColor == null) {
            break missingDetailId;
          }

          detailId = R.id.btnColorFour;
          MaterialButton btnColorFour = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnColorFour == null) {
            break missingDetailId;
          }

          detailId = R.id.btnColorOne;
          MaterialButton btnColorOne = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnColorOne == null) {
            break missingDetailId;
          }

          detailId = R.id.btnColorThird;
          MaterialButton btnColorThird = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnColorThird == null) {
            break missingDetailId;
          }

          detailId = R.id.btnColorTwo;
          MaterialButton btnColorTwo = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnColorTwo == null) {
            break missingDetailId;
          }

          detailId = R.id.btnDownload;
          MaterialButton btnDownload = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnDownload == null) {
            break missingDetailId;
          }

          detailId = R.id.btnExpand;
          MaterialButton btnExpand = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnExpand == null) {
            break missingDetailId;
          }

          detailId = R.id.btnSetWallpaper;
          MaterialButton btnSetWallpaper = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnSetWallpaper == null) {
            break missingDetailId;
          }

          detailId = R.id.btnShare;
          MaterialButton btnShare = ViewBindings.findChildViewById(detailLayout, detailId);
          if (btnShare == null) {
            break missingDetailId;
          }

          detailId = R.id.chipCreateAt;
          Chip chipCreateAt = ViewBindings.findChildViewById(detailLayout, detailId);
          if (chipCreateAt == null) {
            break missingDetailId;
          }

          detailId = R.id.chipLikes;
          Chip chipLikes = ViewBindings.findChildViewById(detailLayout, detailId);
          if (chipLikes == null) {
            break missingDetailId;
          }

          detailId = R.id.chipLinkUser;
          Chip chipLinkUser = ViewBindings.findChildViewById(detailLayout, detailId);
          if (chipLinkUser == null) {
            break missingDetailId;
          }

          detailId = R.id.chipNameUser;
          Chip chipNameUser = ViewBindings.findChildViewById(detailLayout, detailId);
          if (chipNameUser == null) {
            break missingDetailId;
          }

          detailId = R.id.chipSizeImage;
          Chip chipSizeImage = ViewBindings.findChildViewById(detailLayout, detailId);
          if (chipSizeImage == null) {
            break missingDetailId;
          }

          detailId = R.id.chipTotalPhotos;
          Chip chipTotalPhotos = ViewBindings.findChildViewById(detailLayout, detailId);
          if (chipTotalPhotos == null) {
            break missingDetailId;
          }

          // The include's root itself becomes the nested binding's root. The cast throws
          // ClassCastException if it is another view type, before the remaining ivUser lookup
          // runs.
          ConstraintLayout detailRoot = (ConstraintLayout) detailLayout;

          detailId = R.id.ivUser;
          ImageView ivUser = ViewBindings.findChildViewById(detailLayout, detailId);
          if (ivUser == null) {
            break missingDetailId;
          }

          // Arguments follow the alphabetical order in which the views were found, with detailRoot
          // placed between chipTotalPhotos and ivUser.
          detailLayoutBinding = new DetailInfoBinding(btnColor, btnColorFour, btnColorOne,
              btnColorThird, btnColorTwo, btnDownload, btnExpand, btnSetWallpaper, btnShare,
              chipCreateAt, chipLikes, chipLinkUser, chipNameUser, chipSizeImage, chipTotalPhotos,
              detailRoot, ivUser);
          // Leaves detailBound so the throw below is skipped and the outer lookups continue with
          // pbLoadingDetail.
          break detailBound;
        }
        // Reached only by a break out of missingDetailId. For example, if btnShare is absent,
        // detailId still equals R.id.btnShare, and that ID's resource name goes into the message.
        String missingDetailId = detailLayout.getResources().getResourceName(detailId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingDetailId));
      }

      id = R.id.pbLoadingDetail;
      ProgressBar pbLoadingDetail = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingDetail == null) {
        break missingId;
      }

      id = R.id.pbLoadingMain;
      ProgressBar pbLoadingMain = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMain == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tvLoadingMain;
      TextView tvLoadingMain = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMain == null) {
        break missingId;
      }

      // Only the views kept as fields are passed, and rootView is cast to ConstraintLayout only
      // after every lookup has succeeded.
      return new DetailViewBinding((ConstraintLayout) rootView, btnFavorite, btnZoom, chipFileSize,
          clBottomSheet, clLoadingDetail, clPhotoView, detailLayoutBinding, pbLoadingDetail,
          photoView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
