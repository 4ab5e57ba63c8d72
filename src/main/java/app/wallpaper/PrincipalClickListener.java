/*
 * Tap handler that hands its sheet OPTION_PRINCIPAL. When the sheet's activity is a
 * DetailActivity, that activity's loading dialog is shown first, so it is already up while
 * setWallpaper runs.
 */
package app.wallpaper;

import android.view.View;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

/**
 * Sets the bitmap as the home-screen wallpaper.
 */
public final class PrincipalClickListener implements View.OnClickListener {
    public final SetWallpaperSheet sheet;

    public PrincipalClickListener(SetWallpaperSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The progress shows until the runnable posted after setting hides it.
        if (sheet.activity instanceof DetailActivity) {
            ((DetailActivity) sheet.activity).getProgressController().show();
        }
        // Any activity other than DetailActivity gets no loading dialog, but the wallpaper is
        // still set.
        sheet.setWallpaper(SetWallpaperSheet.OPTION_PRINCIPAL);
    }
}
