/*
 * Keeps DetailActivity's sheetExpanded flag and expand-button icon in step with the bottom sheet
 * whenever the sheet itself settles, such as after a drag. On expanded it sets the flag true and
 * shows the down icon; on collapsed it sets it false and shows the up icon. Slide progress is
 * ignored.
 */
package app.detail;

import android.view.View;

import com.zalmeza.unsplashapp.R;
import app.ui.binding.DetailViewBinding;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final DetailActivity activity;

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onSlide(View bottomSheet, float slideOffset) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
    }

    public DetailBottomSheetCallback(DetailActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override // com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
    public final void onStateChanged(View bottomSheet, int newState) {
        Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        MaterialButton expandButton = null;
        // Only expanded and collapsed act. Every other state returns early and leaves the
        // flag and icon unchanged.
        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            if (newState != BottomSheetBehavior.STATE_COLLAPSED) {
                return;
            }
            // DetailBottomSheetToggle reads this flag, so after a collapse the next button press
            // expands the sheet.
            this.activity.sheetExpanded = false;
            DetailViewBinding binding = this.activity.binding;
            if (binding == null) {
                // Throws when the activity's binding is not yet assigned, so the sheet must only
                // report states after the activity has set it.
                Intrinsics.throwUninitializedPropertyAccessException("bind");
            } else {
                expandButton = binding.detailLayout.btnExpand;
            }
            expandButton.setIconResource(R.drawable.ic_up);
            return;
        }
        // Reached only for STATE_EXPANDED; the down icon marks that the next press collapses the
        // sheet.
        this.activity.sheetExpanded = true;
        DetailViewBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
        } else {
            expandButton = binding.detailLayout.btnExpand;
        }
        expandButton.setIconResource(R.drawable.ic_down);
    }
}
