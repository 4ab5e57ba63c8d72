/*
 * Flips the detail screen's bottom sheet between collapsed and expanded when its expand button is
 * clicked. The direction comes from the activity's sheetExpanded flag, not from the behavior's
 * live state. The new state is set on the BottomSheetBehavior and the icon swapped at once, while
 * the flag itself is updated later by DetailBottomSheetCallback when the sheet reports the settled
 * state.
 */
package app.detail;

import android.view.View;

import com.zalmeza.unsplashapp.R;
import app.ui.binding.DetailViewBinding;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBottomSheetToggle implements View.OnClickListener {
    public final DetailActivity activity;

    public DetailBottomSheetToggle(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MaterialButton expandButton;
        int icon;
        // The flag keeps its last settled value while the sheet drags or settles, so a click then
        // acts on that last expanded or collapsed state.
        if (activity.sheetExpanded) {
            BottomSheetBehavior<View> behavior = activity.bottomSheetBehavior;
            if (behavior == null) {
                // Both bottomSheetBehavior and binding must already be assigned on the activity;
                // otherwise this throws before the sheet moves.
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            }
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            DetailViewBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
            }
            expandButton = binding.detailLayout.btnExpand;
            icon = R.drawable.ic_up;
        } else {
            BottomSheetBehavior<View> behavior = activity.bottomSheetBehavior;
            if (behavior == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            DetailViewBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
            }
            expandButton = binding.detailLayout.btnExpand;
            icon = R.drawable.ic_down;
        }
        expandButton.setIconResource(icon);
    }
}
