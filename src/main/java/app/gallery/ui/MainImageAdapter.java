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
import listeners.WallhavenClickListener;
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

/**
 * One adapter serves two sources. Each call picks a list by the selected source: 20 means
 * Wallhaven, anything else means Unsplash. Switching source needs clearImages or a notify call, or
 * the RecyclerView keeps counts from the other list.
 */
public final class MainImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * A single flag shared by both lists. getItemViewType reads it to decide whether the last row
     * is a loading row.
     */
    public boolean hasLoadingItem;
    public final WallhavenClickListener listener;
    public ArrayList<UnsplashResult> imagesList = new ArrayList<>();
    public ArrayList<WallHavenData> imagesWallHavenList = new ArrayList<>();
    public final Activity activity;
    public final int viewTypeItem = 1;
    public final int viewTypeLoading = 2;

    /**
     * This is an inner class so it can reach the adapter's activity when building its
     * PermissionRequester.
     */
    public final class ImageItemHolder extends RecyclerView.ViewHolder {
        public ImageCardBinding binding;
        public final SharedPreferences preferences;
        public final ConstraintSet constraintSet;
        public final PermissionRequester permissionHelper;

        public ImageItemHolder(View view) {
            super(view);
            this.binding = ImageCardBinding.bind(view);
            // Preferences come from the application context, so every holder reads the same
            // default preferences.
            Context context = MyApp.appContext;
            this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            this.constraintSet = new ConstraintSet();
            // From API 33 on, media access needs READ_MEDIA_IMAGES instead of the storage permission
            if (Build.VERSION.SDK_INT >= 33) {
                this.permissionHelper = new PermissionRequester(MainImageAdapter.this.activity, "android.permission.READ_MEDIA_IMAGES");
            } else {
                this.permissionHelper = new PermissionRequester(MainImageAdapter.this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            }
        }
    }

    public static final class LoadingItemHolder extends RecyclerView.ViewHolder {
        public LoadingItemHolder(View view) {
            super(view);
        }
    }

    public MainImageAdapter(Activity activity, WallhavenClickListener wallhavenClickListener) {
        this.listener = wallhavenClickListener;
        this.activity = activity;
    }

    /**
     * Items already present by equals are skipped. Each new item is announced at its own last
     * index, and an empty argument changes nothing.
     */
    public final void addImages(ArrayList<UnsplashResult> arrayList) {
        Iterator<UnsplashResult> it = arrayList.iterator();
        while (it.hasNext()) {
            UnsplashResult next = it.next();
            if (!this.imagesList.contains(next)) {
                this.imagesList.add(next);
                int size = this.imagesList.size() - 1;
                notifyItemInserted(size);
            }
        }
    }

    public final void addWallhavenImages(ArrayList<WallHavenData> arrayList) {
        Iterator<WallHavenData> it = arrayList.iterator();
        while (it.hasNext()) {
            WallHavenData next = it.next();
            if (!this.imagesWallHavenList.contains(next)) {
                this.imagesWallHavenList.add(next);
                int size = this.imagesWallHavenList.size() - 1;
                notifyItemInserted(size);
            }
        }
    }

    /**
     * Sets the flag even if no placeholder is added. Call removeLoadingItem before addImages, or
     * new items land after the placeholder and the last index stops pointing at it.
     */
    public final void addLoadingItem() {
        this.hasLoadingItem = true;
        UnsplashResult unsplashResult = new UnsplashResult(0);
        // The contains check keeps a second equal placeholder from being appended.
        if (!this.imagesList.contains(unsplashResult)) {
            this.imagesList.add(unsplashResult);
            int size = this.imagesList.size() - 1;
            notifyItemInserted(size);
        }
    }

    public final void addWallhavenLoadingItem() {
        this.hasLoadingItem = true;
        WallHavenData wallHavenData = new WallHavenData(0);
        if (!this.imagesWallHavenList.contains(wallHavenData)) {
            this.imagesWallHavenList.add(wallHavenData);
            int size = this.imagesWallHavenList.size() - 1;
            notifyItemInserted(size);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have nothing to bind and are skipped.
        if (holder.getItemViewType() == this.viewTypeItem) {
            // Source 20 shows the Wallhaven list
            if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
                ImageItemHolder imageItemHolder = (ImageItemHolder) holder;
                WallHavenData wallHavenData = this.imagesWallHavenList.get(position);
                WallHavenData wallHavenData2 = wallHavenData;
                ImageCardBinding imageCardBinding = imageItemHolder.binding;
                if (imageItemHolder.preferences.getBoolean("downloadKey", false)) {
                    // The button shows only while the downloadKey preference is true.
                    imageCardBinding.downloadButton.setVisibility(View.VISIBLE);
                } else {
                    imageCardBinding.downloadButton.setVisibility(View.GONE);
                }
                ImageView imageView = imageCardBinding.image;
                Context context = imageCardBinding.card.getContext();
                WallHavenThumbs wallhavenThumbs = wallHavenData2.thumbs;
                // When thumbs is null, String.valueOf hands the loader the text "null".
                ImageLoader.loadImage(imageView, context, String.valueOf(wallhavenThumbs != null ? wallhavenThumbs.original : null));
                // Example: dimensions 1080 and 1920 give "1080:1920", a portrait ratio.
                String format = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(wallHavenData2.dimensionX), Integer.valueOf(wallHavenData2.dimensionY)}, 2));
                // Give the image view the picture's aspect ratio
                imageItemHolder.constraintSet.clone(imageCardBinding.imageContainer);
                imageItemHolder.constraintSet.setDimensionRatio(imageCardBinding.image.getId(), format);
                imageItemHolder.constraintSet.applyTo(imageCardBinding.imageContainer);
                imageCardBinding.downloadButton.setOnClickListener(new WallhavenDownloadClickListener(imageItemHolder, this, wallHavenData2));
                // Stores the position, not the item. The click handler resolves it against the
                // list only when tapped.
                holder.itemView.setOnClickListener(new WallhavenItemClickListener(this, position));
                return;
            }
            ImageItemHolder imageItemHolder2 = (ImageItemHolder) holder;
            UnsplashResult unsplashResult = this.imagesList.get(position);
            UnsplashResult unsplashResult2 = unsplashResult;
            ImageCardBinding imageCardBinding2 = imageItemHolder2.binding;
            ImageView imageView2 = imageCardBinding2.image;
            Context context2 = imageCardBinding2.card.getContext();
            Urls urls = unsplashResult2.urls;
            // An Unsplash result without urls throws NullPointerException here.
            Objects.requireNonNull(urls);
            ImageLoader.loadImage(imageView2, context2, String.valueOf(urls.thumb));
            String format2 = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(unsplashResult2.width), Integer.valueOf(unsplashResult2.height)}, 2));
            // Give the image view the picture's aspect ratio
            imageItemHolder2.constraintSet.clone(imageCardBinding2.imageContainer);
            imageItemHolder2.constraintSet.setDimensionRatio(imageCardBinding2.image.getId(), format2);
            imageItemHolder2.constraintSet.applyTo(imageCardBinding2.imageContainer);
            if (imageItemHolder2.preferences.getBoolean("downloadKey", false)) {
                imageCardBinding2.downloadButton.setVisibility(View.VISIBLE);
            } else {
                imageCardBinding2.downloadButton.setVisibility(View.GONE);
            }
            imageCardBinding2.downloadButton.setOnClickListener(new ImageDownloadClickListener(imageItemHolder2, this, unsplashResult2));
            holder.itemView.setOnClickListener(new ImageItemClickListener(this, position));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        if (MyApp.PrefsProvider.getPrefs().getDataSourceOrigin() == 20) {
            return this.imagesWallHavenList.size();
        }
        return this.imagesList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Both lists are checked whatever the source. With the flag on, position N becomes a
        // loading row if either list has exactly N+1 entries.
        if ((position == this.imagesWallHavenList.size() - 1 && this.hasLoadingItem) || (position == this.imagesList.size() - 1 && this.hasLoadingItem)) {
            return this.viewTypeLoading;
        }
        return this.viewTypeItem;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // Stores the parent's context before inflating. The second inflate reads this field.
        this.context = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.image_item, viewGroup, false);
        View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.item_loading, viewGroup, false);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.viewTypeItem) {
            viewHolder = new ImageItemHolder(inflate);
        } else {
            viewHolder = new LoadingItemHolder(inflate2);
        }
        return viewHolder;
    }

    /**
     * Resets both lists and the flag together, then redraws everything, because counts from either
     * list may be stale.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void clearImages() {
        this.imagesList.clear();
        this.imagesWallHavenList.clear();
        this.hasLoadingItem = false;
        notifyDataSetChanged();
    }

    /**
     * Removes the last entry whatever it is, so the placeholder must still be last. On an empty
     * list, get(-1) throws.
     */
    public final void removeLoadingItem() {
        this.hasLoadingItem = false;
        int size = this.imagesList.size() - 1;
        UnsplashResult unsplashResult = this.imagesList.get(size);
        this.imagesList.remove(size);
        notifyItemRemoved(size);
    }

    /**
     * Assumes the Wallhaven placeholder is still the last entry. It throws on an empty list.
     */
    public final void removeWallhavenLoadingItem() {
        this.hasLoadingItem = false;
        int size = this.imagesWallHavenList.size() - 1;
        WallHavenData wallHavenData = this.imagesWallHavenList.get(size);
        this.imagesWallHavenList.remove(size);
        notifyItemRemoved(size);
    }
}
