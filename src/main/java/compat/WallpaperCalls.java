package compat;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * The API 24 call behind SetWallpaperSheet's lock-screen option: sets the bitmap on the lock screen
 * only.
 */
public final class WallpaperCalls {
    private WallpaperCalls() {
    }

    public static int setWallpaperBitmap(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        return wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
