package app.imageactions;

import android.app.Activity;
import android.app.DownloadManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatusSnackbar implements Runnable {
    public final int status;
    public final Activity activity;

    public DownloadStatusSnackbar(Activity activity, int status) {
        this.status = status;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(activity, "$ac");
        String message = DownloadUtils.statusMessage;
        // The message is whatever DownloadUtils.statusMessage holds when this runs on the UI thread.
        // Status only picks the duration: short while running, long otherwise.
        int durationSnackbar = status == DownloadManager.STATUS_RUNNING ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_LONG;

        View rootView = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(android.R.id.content)");
        Snackbar.make(rootView, message, durationSnackbar).show();
    }
}
