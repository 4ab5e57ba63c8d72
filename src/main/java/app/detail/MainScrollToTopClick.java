/*
 * Returns MainFragment's list to the top and brings back the bottom navigation. It smooth-scrolls
 * the RecyclerView to position 0 when the binding and list exist. Then, when the fragment sits in
 * a MainActivity, it reads the bottom navigation's CoordinatorLayout behavior and, if that is a
 * HideBottomViewOnScrollBehavior, slides the bar up.
 */
package app.detail;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListScreenBinding;
import app.ui.binding.ObjectTriple;
import app.ui.binding.TargetSourcePair;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.zalmeza.unsplashapp.ui.view.MainFragment;
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class MainScrollToTopClick implements View.OnClickListener {
    public final MainFragment fragment;

    public MainScrollToTopClick(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListScreenBinding binding = fragment.binding;
        // A null binding or list skips only the scroll; the navigation step below still runs.
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(0);
            }
        }
        FragmentActivity fragmentActivity = fragment.getActivity();
        MainActivity activity = fragmentActivity instanceof MainActivity ? (MainActivity) fragmentActivity : null;
        if (activity != null) {
            ObjectTriple activityBinding = activity.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
            }
            // Throws if the layout params are null; an unset activity binding has already thrown
            // above.
            ViewGroup.LayoutParams layoutParams = ((BottomNavigationView) ((TargetSourcePair) activityBinding.third).source).getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(layoutParams, "bind.bottomNavMenu.bottomNavigation.layoutParams");
            // Only a CoordinatorLayout child carries a behavior; other layout params or another
            // behavior leave the bar as it is.
            if (layoutParams instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
                if (behavior instanceof HideBottomViewOnScrollBehavior) {
                    HideBottomViewOnScrollBehavior hideBehavior = (HideBottomViewOnScrollBehavior) behavior;
                    ObjectTriple currentBinding = activity.binding;
                    // HideBottomViewOnScrollBehavior hides the bar by translating it off screen,
                    // so slideUp is what undoes that.
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                    }
                    // bring the bottom navigation back into view
                    hideBehavior.slideUp((BottomNavigationView) ((TargetSourcePair) currentBinding.third).source);
                }
            }
        }
    }
}
