/*
 * Abstract Glide resource that holds a non-null drawable and leaves sizing and recycling to
 * subclasses. get() hands out a new drawable from the constant state when one exists, and
 * initialize() prepares the backing bitmap of bitmap and GIF drawables.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.util.Preconditions;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable
{
    public final T drawable;

    public DrawableResource(final T drawable)
    {
        Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get()
    {
        // A new drawable from the constant state shares the image data but has its own bounds and
        // state, so callers don't alter each other; without a constant state, the one stored
        // drawable is shared.
        final Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null)
        {
            return drawable;
        }
        else
        {
            return constantState.newDrawable();
        }
    }

    @Override
    public void initialize()
    {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable)
        {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        }
        else if (drawable instanceof GifDrawable)
        {
            GifDrawable gifDrawable = (GifDrawable) this.drawable;
            bitmap = gifDrawable.getFirstFrame();
        }
        else
        {
            return;
        }

        bitmap.prepareToDraw();
    }
}
