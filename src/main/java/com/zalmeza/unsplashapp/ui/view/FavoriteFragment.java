/*
 * Fragment that loads the favorites through the activity's ViewModelMain and shows them in a
 * staggered grid through ImageListAdapter, which reports taps back through ImageClickListener.
 * FavoriteListObserver fills the list from the favorites LiveData. A removal starts in the
 * dialog's RemoveImageDialogListener and comes back through deletedImage to
 * FavoriteRemoveObserver. A tap sends the Image under the extra key that the detail screen reads.
 */
package com.zalmeza.unsplashapp.ui.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.detail.DialogDismissListener;
import app.detail.FavoriteListObserver;
import app.detail.FavoriteRemoveObserver;
import app.detail.HiltFavoriteFragment;
import app.detail.RemoveImageDialogListener;
import app.gallery.ui.ImageListAdapter;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;

import database.Image;
import listeners.ImageClickListener;

/**
 * The favorites tab: the saved photos as cards; a tap opens the detail screen, a long press asks
 * whether to remove the photo.
 */
public final class FavoriteFragment extends HiltFavoriteFragment implements ImageClickListener {
    /**
     * Static, so each onViewCreated replaces it, and it holds the view model of the last activity
     * whose view was created.
     */
    public static ViewModelMain viewModel;
    public ImageListAdapter adapter;

    public FavoriteFragment() {
        super(R.layout.fragment_favorite);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's view model, so the list and the badge read the same favorites.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelMain.class);
        adapter = new ImageListAdapter(this);
        RecyclerView recyclerView = view.findViewById(R.id.rvFavorite);
        // The cast requires the factory to return a StaggeredGridLayoutManager; any other type
        // throws ClassCastException here.
        recyclerView.setLayoutManager((StaggeredGridLayoutManager) LayoutManagerFactory.INSTANCE.invoke());
        recyclerView.setAdapter(adapter);
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // and are not added twice when it is recreated.
        viewModel.favorites.observe(getViewLifecycleOwner(), new FavoriteListObserver(this));
        viewModel.deletedImage.observe(getViewLifecycleOwner(), new FavoriteRemoveObserver(this));
        // Asks for a fresh load; if a list was posted before, the observer above also receives it
        // at once.
        viewModel.refreshFavorites();
    }

    @Override
    public void onImageClick(Image image) {
        Intent intent = new Intent(requireContext(), DetailActivity.class);
        // The Image goes in under the key that DetailActivity reads back with getParcelableExtra.
        intent.putExtra("imageFavExtra", image);
        startActivity(intent);
    }

    @Override
    public void onImageLongClick(Image image) {
        // Nothing is removed until the positive button is pressed; the negative button only closes
        // the dialog.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.removeFavoriteTitle)
                .setMessage(R.string.removeFavoriteMsg)
                .setPositiveButton(R.string.accept, new RemoveImageDialogListener(image, this))
                .setNegativeButton(R.string.cancel, new DialogDismissListener())
                .show();
    }
}
