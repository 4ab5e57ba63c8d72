/*
 * RecyclerView adapter that shows images from one of two sources, each kept in its own list. A
 * saved data-source setting of 20 selects imagesWallHavenList, any other value selects imagesList,
 * and getItemCount and onBindViewHolder both re-read that choice on each call. Callers append
 * pages with addImages or addWallhavenImages, bracket loading with the add/remove loading-item
 * pair, and reset with clearImages. Each bound card gets a tap listener that reports the item to
 * the PhotoClickListener. When the downloadKey preference is on, it also gets a download button
 * that requests a storage or media permission before downloading.
 */
package app.gallery.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeza.unsplashapp.MyApp;
import com.zalmeza.unsplashapp.R;

import app.ui.binding.ImageCardBinding;
import listeners.PhotoClickListener;
import loader.ImageLoader;
import app.model.UnsplashResult;
import app.model.Urls;
import app.model.WallHavenData;
import app.model.WallHavenThumbs;
import app.imageactions.PermissionRequester;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public final class MainImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Set by both add-loading methods and cleared by both remove methods and by clearImages;
     * getItemViewType uses it to turn the last row into a loading row.
     */
    public boolean hasLoadingItem;
    public final PhotoClickListener listener;
    public ArrayList<UnsplashResult> imagesList = new ArrayList<>();
    public ArrayList<WallHavenData> imagesWallHavenList = new ArrayList<>();
    public final Activity activity;
    /**
     * View-type ids: 1 for image cards, 2 for the loading row; onCreateViewHolder builds a
     * LoadingItemHolder for any id other than 1.
     */
    public final int viewTypeItem = 1;
    public final int viewTypeLoading = 2;

    /**
     * Inner rather than static because the permission requester needs the enclosing adapter's
     * activity, so a holder can only be built through an adapter instance.
     */
    public final class ImageItemHolder extends RecyclerView.ViewHolder {
        public ImageCardBinding binding;
        public final SharedPreferences preferences;
        public final ConstraintSet constraintSet;
        public final PermissionRequester permissionRequester;

        public ImageItemHolder(View view) {
            super(view);
            this.binding = ImageCardBinding.bind(view);
            Context context = MyApp.appContext;
            // Read from the application context, so every holder sees the same default preferences
            // that onBindViewHolder checks for downloadKey.
            this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.constraintSet = new ConstraintSet();
            // From API 33 on, media access needs READ_MEDIA_IMAGES instead of the storage permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.permissionRequester = new PermissionRequester(MainImageAdapter.this.activity, "android.permission.READ_MEDIA_IMAGES");
            } else {
                this.permissionRequester = new PermissionRequester(MainImageAdapter.this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    public static final class LoadingItemHolder extends RecyclerView.ViewHolder {
        public LoadingItemHolder(View view) {
            super(view);
        }
    }

    public MainImageAdapter(Activity activity, PhotoClickListener photoClickListener) {
        this.listener = photoClickListener;
        this.activity = activity;
    }

    /**
     * Appends each item that contains does not already find (by the item's equals) and notifies
     * one insertion at the new last index. Duplicates within the argument collapse too, because
     * later copies find the earlier one. E.g. a list of size 3 plus two new items gives inserts at
     * 3 and 4.
     */
    public final void addImages(ArrayList<UnsplashResult> images) {
        Iterator<UnsplashResult> it = images.iterator();
        while (it.hasNext()) {
            UnsplashResult next = it.next();
            if (!this.imagesList.contains(next)) {
                this.imagesList.add(next);
                int lastIndex = this.imagesList.size() - 1;
                notifyItemInserted(lastIndex);
            }
        }
    }

    /**
     * Same as addImages, but for the Wallhaven list; the notified index is that list's last index.
     */
    public final void addWallhavenImages(ArrayList<WallHavenData> images) {
        Iterator<WallHavenData> it = images.iterator();
        while (it.hasNext()) {
            WallHavenData next = it.next();
            if (!this.imagesWallHavenList.contains(next)) {
                this.imagesWallHavenList.add(next);
                int lastIndex = this.imagesWallHavenList.size() - 1;
                notifyItemInserted(lastIndex);
            }
        }
    }

    /**
     * Sets hasLoadingItem even when an equal placeholder is already present, in which case nothing
     * is inserted.
     */
    public final void addLoadingItem() {
        this.hasLoadingItem = true;
        UnsplashResult unsplashResult = new UnsplashResult(0);
        // The placeholder is compared by equals, so a second call adds nothing while an equal
        // entry remains in the list.
        if (!this.imagesList.contains(unsplashResult)) {
            this.imagesList.add(unsplashResult);
            int lastIndex = this.imagesList.size() - 1;
            notifyItemInserted(lastIndex);
        }
    }

    /**
     * Wallhaven counterpart of addLoadingItem, using a WallHavenData(0) placeholder in
     * imagesWallHavenList.
     */
    public final void addWallhavenLoadingItem() {
        this.hasLoadingItem = true;
        WallHavenData wallHavenData = new WallHavenData(0);
        if (!this.imagesWallHavenList.contains(wallHavenData)) {
            this.imagesWallHavenList.add(wallHavenData);
            int lastIndex = this.imagesWallHavenList.size() - 1;
            notifyItemInserted(lastIndex);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == this.viewTypeItem) {
            // Source 20 shows the Wallhaven list
            if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
                ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
                WallHavenData wallHavenData = this.imagesWallHavenList.get(position);
                ImageCardBinding imageCardBinding = imageItemHolder.binding;
                if (imageItemHolder.preferences.getBoolean("downloadKey", false)) {
                    // The button shows only while the downloadKey preference is true.
                    imageCardBinding.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    imageCardBinding.downloadButton.setVisibility(View.GONE);
                }
                ImageView imageView = imageCardBinding.image;
                Context context = imageCardBinding.card.getContext();
                WallHavenThumbs wallhavenThumbs = wallHavenData.thumbs;
                // When thumbs or its original is null, String.valueOf turns it into the text
                // "null", and that string is what the loader receives.
                ImageLoader.loadImage(imageView, context, String.valueOf(wallhavenThumbs != null ? wallhavenThumbs.original : null));
                // Width:height string for setDimensionRatio, e.g. dimensionX 1920 and dimensionY
                // 1080 give "1920:1080".
                String ratio = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(wallHavenData.dimensionX), Integer.valueOf(wallHavenData.dimensionY)}, 2));
                // Give the image view the picture's aspect ratio
                imageItemHolder.constraintSet.clone(imageCardBinding.imageContainer);
                imageItemHolder.constraintSet.setDimensionRatio(imageCardBinding.image.getId(), ratio);
                imageItemHolder.constraintSet.applyTo(imageCardBinding.imageContainer);
                // Fresh listeners on every bind, so a recycled card acts on the item bound now;
                // the tap listener stores only the position and looks the item up when tapped.
                imageCardBinding.downloadButton.setOnClickListener(new WallhavenDownloadClickListener(imageItemHolder, this, wallHavenData));
                holder.itemView.setOnClickListener(new WallhavenItemClickListener(this, position));
                // Returning here keeps the Unsplash binding below from running on a Wallhaven row.
                return;
            }
            ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
            UnsplashResult unsplashResult = this.imagesList.get(position);
            ImageCardBinding imageCardBinding = imageItemHolder.binding;
            ImageView imageView = imageCardBinding.image;
            Context context = imageCardBinding.card.getContext();
            Urls urls = unsplashResult.urls;
            // Throws NullPointerException when the entry has no urls object, so each bound
            // Unsplash item needs one.
            Objects.requireNonNull(urls);
            // Unsplash cards load the thumb URL; String.valueOf turns a null thumb into the text
            // "null".
            ImageLoader.loadImage(imageView, context, String.valueOf(urls.thumb));
            String ratio = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(unsplashResult.width), Integer.valueOf(unsplashResult.height)}, 2));
            // Give the image view the picture's aspect ratio
            imageItemHolder.constraintSet.clone(imageCardBinding.imageContainer);
            imageItemHolder.constraintSet.setDimensionRatio(imageCardBinding.image.getId(), ratio);
            imageItemHolder.constraintSet.applyTo(imageCardBinding.imageContainer);
            // Visibility is set on every bind because a recycled card keeps the state left by its
            // previous item.
            if (imageItemHolder.preferences.getBoolean("downloadKey", false)) {
                imageCardBinding.downloadButton.setVisibility(View.VISIBLE);
            } else {
                imageCardBinding.downloadButton.setVisibility(View.GONE);
            }
            imageCardBinding.downloadButton.setOnClickListener(new ImageDownloadClickListener(imageItemHolder, this, unsplashResult));
            holder.itemView.setOnClickListener(new ImageItemClickListener(this, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The source is re-read on every call, so the count switches lists as soon as the setting
        // changes.
        if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
            return this.imagesWallHavenList.size();
        }
        return this.imagesList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Checks the last index of both lists whatever the source. E.g. with hasLoadingItem true
        // and imagesWallHavenList of size 5, position 4 becomes a loading row.
        if ((position == this.imagesWallHavenList.size() - 1 && this.hasLoadingItem) || (position == this.imagesList.size() - 1 && this.hasLoadingItem)) {
            return this.viewTypeLoading;
        }
        return this.viewTypeItem;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        View imageItemView = LayoutInflater.from(context).inflate(R.layout.image_item, viewGroup, false);
        View loadingItemView = LayoutInflater.from(this.context).inflate(R.layout.item_loading, viewGroup, false);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.viewTypeItem) {
            viewHolder = new ImageItemHolder(imageItemView);
        } else {
            viewHolder = new LoadingItemHolder(loadingItemView);
        }
        return viewHolder;
    }

    @SuppressLint({"NotifyDataSetChanged"})
    public final void clearImages() {
        this.imagesList.clear();
        this.imagesWallHavenList.clear();
        this.hasLoadingItem = false;
        notifyDataSetChanged();
    }

    /**
     * Removes the last entry whatever it is, so the placeholder must still be last. On an empty
     * list, remove(-1) throws.
     */
    public final void removeLoadingItem() {
        this.hasLoadingItem = false;
        int lastIndex = this.imagesList.size() - 1;
        this.imagesList.remove(lastIndex);
        notifyItemRemoved(lastIndex);
    }

    /**
     * Wallhaven counterpart of removeLoadingItem: it drops the last entry of imagesWallHavenList,
     * whatever that entry is, and remove throws on an empty list.
     */
    public final void removeWallhavenLoadingItem() {
        this.hasLoadingItem = false;
        int lastIndex = this.imagesWallHavenList.size() - 1;
        this.imagesWallHavenList.remove(lastIndex);
        notifyItemRemoved(lastIndex);
    }
}
