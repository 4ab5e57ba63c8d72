package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import compat.CompatResources;

import content.ContextHelper;

import core.ResourcesHelper;

import wrapper.ThemedContextWrapper;

public final class ResourcesDrawableLoader
{
    /**
     * Volatile so a disable on one thread is seen by all; this class only ever sets it to false.
     */
    public static volatile boolean resourcesCompatEnabled = true;

    public static Drawable loadDrawableCompat(
            final Context applicationContext,
            final Context resourceContext,
            final int resId,
            Resources.Theme theme)
    {
        try
        {
            if(resourcesCompatEnabled)
            {
                // A non-null theme is applied by wrapping the resource context, so theme
                // attributes resolve against it.
                return CompatResources.getDrawable(theme != null ? new ThemedContextWrapper(resourceContext, theme) : resourceContext, resId);
            }
        }
        catch(NoClassDefFoundError e)
        {
            // There is a missing class required by the support library. Disable using.
            resourcesCompatEnabled = false;
        }
        catch(IllegalStateException e)
        {
            // Rethrow for our own package; otherwise load the drawable through the context.
            if(applicationContext.getPackageName().equals(resourceContext.getPackageName()))
            {
                throw e;
            }
            final Object lock = ContextHelper.lock;
            return ContextHelper.ContextDrawableApi.getDrawable(resourceContext, resId);
        }
        catch(Resources.NotFoundException e)
        {
            // Fall back to loading through the resources below.
        }

        // Reached when compat loading is disabled, a required class is missing, or the resource
        // was not found; a null theme falls back to the resource context's own theme.
        if(theme == null)
        {
            theme = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        final ThreadLocal<TypedValue> typedValue = ResourcesHelper.typedValue;

        return ResourcesHelper.ResourcesDrawableApi.getDrawable(resources, resId, theme);
    }
}
