package androidx.appcompat.widget;

import android.app.Activity;
import android.widget.Toast;

import app.wallpaper.SetWallpaperSheet;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

/**
 * (Named by the minified build.) Runs on the UI thread once SetWallpaperSheet has set the wallpaper: hides the detail screen's
 * progress and toasts the success (the same body as DelayedActionRunnable's kind 1).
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
        Activity activity = sheet.activity;
        if (activity instanceof DetailActivity) {
            ((DetailActivity) activity).getProgressController().hide();
        }
        Toast.makeText(activity, R.string.setWallpapersSuccess, Toast.LENGTH_SHORT).show();
    }
}
