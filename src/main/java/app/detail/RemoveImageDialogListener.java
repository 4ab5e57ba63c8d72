/*
 * Dialog button handler that removes one favorite image. It asks the fragment's shared view model
 * to delete the image, takes the image out of the fragment's adapter, then asks the host
 * MainActivity's view model to refresh favorites. Each view-model step is skipped when its view
 * model is null, and the refresh is skipped when the fragment is not hosted by a MainActivity.
 */
package app.detail;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.gallery.ui.ImageListAdapter;

import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import com.zalmeza.unsplashapp.ui.view.MainActivity;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;
import database.Image;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveImageDialogListener implements DialogInterface.OnClickListener {
    public final Image image;
    public final FavoriteFragment fragment;

    public RemoveImageDialogListener(Image image, FavoriteFragment fragment) {
        this.image = image;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Image image = this.image;
        FavoriteFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(image, "$image");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The static view model is used for the delete, while the refresh further down goes
        // through the activity's own view model.
        ViewModelMain viewModel = FavoriteFragment.viewModel;
        if (viewModel != null) {
            viewModel.deleteFavorite(image);
        }
        ImageListAdapter adapter = fragment.adapter;
        MainActivity activity = null;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Removal uses the index found before removing, so the list is told the exact position; an
        // image already gone is left alone.
        if (adapter.images.contains(image)) {
            int index = adapter.images.indexOf(image);
            adapter.images.remove(index);
            adapter.notifyItemRemoved(index);
        }
        FragmentActivity host = fragment.getActivity();
        if (host instanceof MainActivity) {
            activity = (MainActivity) host;
        }
        if (activity != null) {
            ViewModelMain activityViewModel = (ViewModelMain) activity.viewModel.getValue();
            if (activityViewModel != null) {
                activityViewModel.refreshFavorites();
            }
        }
    }
}
