/*
 * An immutable holder of the detail info sheet's views, one final field per view, so code reaches
 * each view without looking it up again.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

/**
 * Holds the views of the detail info sheet (the detailLayout include), bound by DetailViewBinding.bind.
 */
public final class DetailInfoBinding {
  /**
   * There are five colour buttons: btnColor and btnColorOne through btnColorFour, including
   * btnColorThird. Their names give the sequence, not the order of the fields.
   */
  @NonNull
  public final MaterialButton btnColor;

  @NonNull
  public final MaterialButton btnColorFour;

  @NonNull
  public final MaterialButton btnColorOne;

  @NonNull
  public final MaterialButton btnColorThird;

  @NonNull
  public final MaterialButton btnColorTwo;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final MaterialButton btnExpand;

  @NonNull
  public final MaterialButton btnSetWallpaper;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final Chip chipCreateAt;

  @NonNull
  public final Chip chipLikes;

  @NonNull
  public final Chip chipLinkUser;

  @NonNull
  public final Chip chipNameUser;

  @NonNull
  public final Chip chipSizeImage;

  @NonNull
  public final Chip chipTotalPhotos;

  /**
   * rootView sits between the chips and ivUser here and in the constructor, so it is not the first
   * argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUser;

  public DetailInfoBinding(@NonNull MaterialButton btnColor,
      @NonNull MaterialButton btnColorFour,
      @NonNull MaterialButton btnColorOne,
      @NonNull MaterialButton btnColorThird,
      @NonNull MaterialButton btnColorTwo,
      @NonNull MaterialButton btnDownload,
      @NonNull MaterialButton btnExpand,
      @NonNull MaterialButton btnSetWallpaper,
      @NonNull MaterialButton btnShare,
      @NonNull Chip chipCreateAt,
      @NonNull Chip chipLikes,
      @NonNull Chip chipLinkUser,
      @NonNull Chip chipNameUser,
      @NonNull Chip chipSizeImage,
      @NonNull Chip chipTotalPhotos,
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUser) {
    // Every field is assigned once and is final, so binding a newly inflated layout needs a new
    // DetailInfoBinding.
    this.btnColor = btnColor;
    this.btnColorFour = btnColorFour;
    this.btnColorOne = btnColorOne;
    this.btnColorThird = btnColorThird;
    this.btnColorTwo = btnColorTwo;
    this.btnDownload = btnDownload;
    this.btnExpand = btnExpand;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnShare = btnShare;
    this.chipCreateAt = chipCreateAt;
    this.chipLikes = chipLikes;
    this.chipLinkUser = chipLinkUser;
    this.chipNameUser = chipNameUser;
    this.chipSizeImage = chipSizeImage;
    this.chipTotalPhotos = chipTotalPhotos;
    this.rootView = rootView;
    this.ivUser = ivUser;
  }
}
