package androidx.appcompat.widget;

import app.detail.DelayedActionRunnable;
import app.wallpaper.SetWallpaperSheet;

/**
 * Runs on the UI thread once SetWallpaperSheet has set the wallpaper: hides the detail screen's
 * progress and toasts the success, the body of DelayedActionRunnable's kind 1.
 */
public final class i2_2 implements Runnable {
    public final int kind;
    public final SetWallpaperSheet sheet;

    public i2_2(int kind, SetWallpaperSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void run() {
        new DelayedActionRunnable(1, sheet).run();
    }
}
