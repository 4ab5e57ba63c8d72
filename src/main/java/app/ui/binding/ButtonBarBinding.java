package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding {

  public final MaterialButton primaryButton;

  public final MaterialButton quaternaryButton;

  public final MaterialButton secondaryButton;

  public final MaterialButton tertiaryButton;

  public ButtonBarBinding(ConstraintLayout rootView , MaterialButton primaryButton , @NonNull MaterialButton secondaryButton , @NonNull MaterialButton tertiaryButton , @NonNull MaterialButton quaternaryButton) {
      this.primaryButton = primaryButton;
      this.secondaryButton = secondaryButton;
      this.tertiaryButton = tertiaryButton;
      this.quaternaryButton = quaternaryButton;
  }
}
