/*
 * Merges a delivered list of favorite images into the fragment's adapter. Each image not already
 * in the adapter is added at the end, and each insert is announced on its own. A null list changes
 * nothing, and the adapter must be set before the first value arrives.
 */
package app.detail;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.Observer;

import app.gallery.ui.ImageListAdapter;

import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import database.Image;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteListObserver implements Observer {
    public final FavoriteFragment fragment;

    public FavoriteListObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        FavoriteFragment fragment = this.fragment;
        ArrayList list = (ArrayList) value;
        if (list != null) {
            ImageListAdapter adapter = fragment.adapter;
            // An unset adapter throws the Kotlin uninitialized-property exception, so the throw
            // null after it is never reached.
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Iterator it = (list).iterator();
            while (it.hasNext()) {
                Image image = (Image) it.next();
                Intrinsics.checkNotNullExpressionValue(image, "img");
                // Images equal to one already held are skipped, so delivering the same list twice
                // adds nothing.
                if (!adapter.images.contains(image)) {
                    adapter.images.add(image);
                    // The new image is the last one, at the size after the add less one.
                    int position = adapter.images.size() - 1;
                    adapter.notifyItemInserted(position);
                }
            }
        } else {
            fragment.getClass();
        }
    }
}
