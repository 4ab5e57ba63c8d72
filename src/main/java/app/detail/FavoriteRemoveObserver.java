/*
 * Removes a single delivered favorite image from the fragment's adapter and tells the list which
 * position went away. A null image, or an image not in the list, changes nothing, and an unset
 * adapter throws.
 */
package app.detail;

import androidx.lifecycle.Observer;

import app.gallery.ui.ImageListAdapter;

import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import database.Image;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRemoveObserver implements Observer {
    public final FavoriteFragment fragment;

    public FavoriteRemoveObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        FavoriteFragment fragment = this.fragment;
        Image image = (Image) value;
        if (image != null) {
            ImageListAdapter adapter = fragment.adapter;
            if (adapter != null) {
                if (adapter.images.contains(image)) {
                    // The index is read before removal so that notifyItemRemoved gets the position
                    // the item had; for example, removing the third image reports 2.
                    int index = adapter.images.indexOf(image);
                    adapter.images.remove(index);
                    adapter.notifyItemRemoved(index);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        fragment.getClass();
    }
}
