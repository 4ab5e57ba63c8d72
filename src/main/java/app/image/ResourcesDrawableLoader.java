/*
 * Loads a drawable by resource id. It tries AppCompat first with the theme applied, then falls
 * back to ResourcesCompat with the given theme or the context's theme.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class ResourcesDrawableLoader
{
    /**
     * Process-wide switch, cleared for good after the first NoClassDefFoundError so later calls go
     * straight to the fallback.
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
                // A non-null theme is applied by wrapping the resource context in a
                // ContextThemeWrapper.
                return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, resId);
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
            // For another package's context, the plain ContextCompat lookup is used, which applies
            // that context's own theme.
            return ContextCompat.getDrawable(resourceContext, resId);
        }
        catch(Resources.NotFoundException e)
        {
            // Fall back to loading through the resources below.
        }

        // Reached after a NotFoundException, after a NoClassDefFoundError, or when AppCompat
        // loading is disabled.
        if(theme == null)
        {
            theme = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();

        return ResourcesCompat.getDrawable(resources, resId, theme);
    }
}
