/*
 * RecyclerView adapter that shows database Image rows as cards. onCreateViewHolder inflates the
 * card layout, and onBindViewHolder loads each Image's URL through ImageLoader, sizes the card to
 * the stored dimensions and attaches tap and long-tap listeners that carry the holder and the
 * Image. The images list is public and read directly for both count and binding, so a caller that
 * changes it must also send the matching RecyclerView notify call.
 */
package app.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmeza.unsplashapp.R;

import app.ui.binding.ImageCardBinding;
import database.Image;
import listeners.ImageClickListener;
import loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced with the parent's context on each onCreateViewHolder call; it is null until the
     * first holder is created.
     */
    public Context context;
    public final ImageClickListener listener;
    public ArrayList<Image> images = new ArrayList<>();
    /**
     * View-type id that onBindViewHolder and onCreateViewHolder compare against; getItemViewType
     * returns it for every position.
     */
    public final int viewTypeItem = 1;

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public ImageListAdapter(ImageClickListener imageClickListener) {
        this.listener = imageClickListener;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageCardBinding binding;
        /**
         * One instance per holder, re-cloned from the container on every bind, so it serves each
         * Image the holder shows in turn.
         */
        public final ConstraintSet constraintSet;
        public final ImageClickListener listener;

        public ImageViewHolder(View view, ImageClickListener imageClickListener) {
            super(view);
            this.listener = imageClickListener;
            this.binding = ImageCardBinding.bind(view);
            this.constraintSet = new ConstraintSet();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == this.viewTypeItem) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Position indexes images directly, so getItemCount and the list must agree; get
            // throws when position is out of range.
            Image image = this.images.get(position);
            ImageCardBinding imageCardBinding = imageViewHolder.binding;
            ImageView imageView = imageCardBinding.image;
            Context context = imageCardBinding.card.getContext();
            ImageLoader.loadImage(imageView, context, image.imageUrl.toString());
            // Builds the width:height string for ConstraintSet, e.g. dimenX 1920 and dimenY 1080
            // give "1920:1080".
            String ratio = String.format("%d:%d", Arrays.copyOf(new Object[]{Integer.valueOf(image.dimenX), Integer.valueOf(image.dimenY)}, 2));
            // Give the image view the picture's aspect ratio
            imageViewHolder.constraintSet.clone(imageCardBinding.imageContainer);
            imageViewHolder.constraintSet.setDimensionRatio(imageCardBinding.image.getId(), ratio);
            imageViewHolder.constraintSet.applyTo(imageCardBinding.imageContainer);
            // Listeners are created anew on each bind, so a recycled card acts on the Image now
            // bound to it, not on an earlier one.
            imageCardBinding.card.setOnClickListener(new ImageCardClickListener(imageViewHolder, image));
            imageCardBinding.card.setOnLongClickListener(new ImageCardLongClickListener(imageViewHolder, image));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.images.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        if (position == this.images.size() - 1) {
            return this.viewTypeItem;
        }
        return this.viewTypeItem;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        this.context = context;
        // Both layouts are inflated on every call; only the one matching viewType is kept in the
        // returned holder.
        View imageItemView = LayoutInflater.from(context).inflate(R.layout.image_item, viewGroup, false);
        View loadingItemView = LayoutInflater.from(this.context).inflate(R.layout.item_loading, viewGroup, false);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == this.viewTypeItem) {
            viewHolder = new ImageViewHolder(imageItemView, this.listener);
        } else {
            viewHolder = new LoadingViewHolder(loadingItemView);
        }
        return viewHolder;
    }
}
