package app.imageactions;

import android.app.Activity;
import android.app.DownloadManager;
import android.database.Cursor;
import android.util.Log;

import com.zalmeza.unsplashapp.R;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Polls DownloadManager in a loop on the calling thread. Each change of status text is shown as a
 * snackbar on the UI thread. Returns only after STATUS_SUCCESSFUL or STATUS_FAILED is read, or once the
 * download is gone.
 */
public final class DownloadStatusPoller implements Runnable {
    public final DownloadManager downloadManager;
    public final DownloadManager.Query query;
    public final Activity activity;
    public final Ref.ObjectRef<String> titleImage;

    public DownloadStatusPoller(DownloadManager downloadManager, DownloadManager.Query query, Activity activity, Ref.ObjectRef<String> titleImage) {
        this.downloadManager = downloadManager;
        this.query = query;
        this.activity = activity;
        this.titleImage = titleImage;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(downloadManager, "$downloadManager");
        Intrinsics.checkNotNullParameter(activity, "$ac");
        Intrinsics.checkNotNullParameter(titleImage, "$titleImage");
        boolean downloading = true;

        while (downloading) {
            Cursor cursor = downloadManager.query(query);
            Intrinsics.checkNotNullExpressionValue(cursor, "downloadManager.query(query)");
            // Only the first row's status is read. A download that was removed or cancelled has no
            // row left, and polling ends.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return;
            }

            // Success ends the loop after this pass, and this pass still reports it.
            if (cursor.getInt(cursor.getColumnIndex("status")) == DownloadManager.STATUS_SUCCESSFUL) {
                downloading = false;
            }

            int status = cursor.getInt(cursor.getColumnIndex("status"));
            // A failed download keeps its status, so polling has to stop here as well
            if (status == DownloadManager.STATUS_FAILED) {
                downloading = false;
            }
            Log.v("Directory Download", DownloadUtils.downloadDirectory);

            String fileName = titleImage.element;
            String msg = DownloadUtils.downloadDirectory;
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    msg = activity.getString(R.string.msgPausedDownload);
                    Intrinsics.checkNotNullExpressionValue(msg, "ac.getString(R.string.msgPausedDownload)");
                    break;
                case DownloadManager.STATUS_PENDING:
                    msg = activity.getString(R.string.msgDownloadPending);
                    Intrinsics.checkNotNullExpressionValue(msg, "ac.getString(R.string.msgDownloadPending)");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    msg = activity.getString(R.string.msgDownloadRunning);
                    Intrinsics.checkNotNullExpressionValue(msg, "ac.getString(R.string.msgDownloadRunning)");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Success text is the string resource, then directory, separator and file
                    // name. With directory "Pictures" and title "cat.jpg" it ends
                    // "Pictures/cat.jpg".
                    msg = activity.getString(R.string.msgDownloadSuccesfull) + msg + File.separator + fileName;
                    break;
                case DownloadManager.STATUS_FAILED:
                    msg = activity.getString(R.string.msgFailedDownload);
                    Intrinsics.checkNotNullExpressionValue(msg, "ac.getString(R.string.msgFailedDownload)");
                    break;
                default:
                    msg = activity.getString(R.string.msgDownloadNothing);
                    Intrinsics.checkNotNullExpressionValue(msg, "ac.getString(R.string.msgDownloadNothing)");
                    break;
            }

            Intrinsics.checkNotNull(msg);
            // DownloadStatusSnackbar reads the text from DownloadUtils.statusMessage, not from an
            // argument.
            DownloadUtils.statusMessage = msg;

            // Only show a message when the status text has changed
            if (!Intrinsics.areEqual(DownloadUtils.statusMessage, DownloadUtils.lastShownMessage)) {
                activity.runOnUiThread(new DownloadStatusSnackbar(activity, status));
                // lastShownMessage holds the last text shown, so a status repeated in later passes shows
                // nothing new.
                DownloadUtils.lastShownMessage = DownloadUtils.statusMessage;
            }

            // Closed on every pass, since each pass queries a fresh cursor.
            cursor.close();
        }
    }
}
