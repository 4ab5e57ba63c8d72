package app.detail;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.lifecycle.Observer;

import app.gallery.ui.ImageListAdapter;

import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import database.Image;

import kotlin.jvm.internal.Intrinsics;

/**
 * Appends favorites the adapter does not hold yet; images already present by equals are skipped.
 */
public final class FavoriteListObserver implements Observer {
    public final FavoriteFragment fragment;

    public FavoriteListObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        FavoriteFragment fragment = this.fragment;
        ArrayList list = (ArrayList) obj;
        if (list != null) {
            ImageListAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Iterator it = (list).iterator();
            while (it.hasNext()) {
                Image img = (Image) it.next();
                Intrinsics.checkNotNullExpressionValue(img, "img");
                if (!adapter.images.contains(img)) {
                    adapter.images.add(img);
                    // The new image is the last one, at the size after the add less one.
                    int size = adapter.images.size() - 1;
                    adapter.notifyItemInserted(size);
                }
            }
        } else {
            // A null list changes nothing.
            fragment.getClass();
        }
    }
}
