/*
 * Tap handler that only dismisses its sheet; no option ever reaches setWallpaper, so no wallpaper
 * changes.
 */
package app.wallpaper;

import android.view.View;

/**
 * Closes the sheet without setting anything.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final SetWallpaperSheet sheet;

    public CancelClickListener(SetWallpaperSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
    }
}
