/*
 * Stands in for WallpaperManager in tests: setBitmap stores the bitmap for each screen its flags
 * name, or throws the failure a test put in the static field before storing anything.
 */
package com.zalmeza.unsplashapp.ui.view;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names an SDK 36 class and cannot load on SDK 35; this
 * shadow records the bitmap set for each screen instead, or throws the failure a test gives it.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    /**
     * Static and never reset here, so one test's bitmaps and failure carry over to the next unless
     * that test clears them.
     */
    static Bitmap home;
    static Bitmap lock;
    static IOException failure;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
        if (failure != null) {
            throw failure;
        }
        // which is a bit mask: FLAG_SYSTEM | FLAG_LOCK sets both screens, and a value with neither
        // bit set stores nothing but still returns 1.
        if ((which & WallpaperManager.FLAG_SYSTEM) != 0) {
            home = bitmap;
        }
        if ((which & WallpaperManager.FLAG_LOCK) != 0) {
            lock = bitmap;
        }
        return 1;
    }

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
    }
}
