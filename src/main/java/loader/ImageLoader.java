/*
 * Static helper with a private constructor; Glide ties each request to the lifecycle of the given
 * context.
 */
package loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a card image from its URL with Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void loadImage(ImageView imageView, Context context, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
