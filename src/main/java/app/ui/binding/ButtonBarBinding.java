/*
 * Holds four MaterialButton references for a button bar as final public fields, filled once by the
 * constructor; no view lookup happens here.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding {

  public final MaterialButton btnCancel;

  public final MaterialButton btnOptionPrincipal;

  public final MaterialButton btnOptionBoth;

  public final MaterialButton btnOptionLockScreen;

  /**
   * The root layout argument is accepted but not stored in any field.
   */
  public ButtonBarBinding(ConstraintLayout rootView , MaterialButton btnCancel , @NonNull MaterialButton btnOptionBoth , @NonNull MaterialButton btnOptionLockScreen , @NonNull MaterialButton btnOptionPrincipal) {
      this.btnCancel = btnCancel;
      this.btnOptionBoth = btnOptionBoth;
      this.btnOptionLockScreen = btnOptionLockScreen;
      this.btnOptionPrincipal = btnOptionPrincipal;
  }
}
