/*
 * Handles the detail screen's download button by asking the activity's permission handler to run a
 * DetailDownloadAction, so the download starts through that handler rather than directly on click.
 */
package app.detail;

import android.view.View;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailDownloadClick implements View.OnClickListener {
    public final DetailActivity activity;

    public DetailDownloadClick(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.permissionHandler.requestPermission(new DetailDownloadAction(activity));
    }
}
