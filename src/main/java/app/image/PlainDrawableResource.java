/*
 * Wraps any drawable, reporting its runtime class as the resource class and doing nothing on
 * recycle.
 */
package app.image;

import android.graphics.drawable.Drawable;

/** A resource wrapping any {@link Drawable}. */
public final class PlainDrawableResource extends DrawableResource<Drawable>
{
    public PlainDrawableResource(final Drawable drawable)
    {
        super(drawable);
    }

    @Override
    public int getSize()
    {
        // Counts four bytes per pixel of intrinsic area; a drawable reporting -1 for one side
        // gives a negative product, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public Class<Drawable> getResourceClass()
    {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public void recycle()
    {
    }
}
