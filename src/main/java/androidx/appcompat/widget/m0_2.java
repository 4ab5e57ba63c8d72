package androidx.appcompat.widget;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * The API 24 call behind SetWallpaperSheet's "both" option: sets the
 * bitmap on the home and the lock screen.
 */
public final class m0_2 {
    private m0_2() {
    }

    public static int b(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        return wallpaperManager.setBitmap(bitmap, null, true,
                WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
    }
}
