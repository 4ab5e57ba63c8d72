/*
 * Dialog whose flags follow its lifecycle. show() sets showing. onStart sets started and makes the
 * spinner visible, and onStop clears both flags. If dismissPending is set before the dialog
 * starts, onStart dismisses it at once. dismissAfter schedules dismiss on the spinner view's
 * message queue.
 */
package loading;

import android.app.Dialog;
import android.content.Context;

/**
 * A small undismissable dialog with a spinner, shown while the detail screen loads an image.
 * showing: show() was called and the dialog was not dismissed since; started: it is on screen;
 * dismissPending: dismiss as soon as it starts.
 */
public final class LoadingDialog extends Dialog {
    public boolean showing;
    public boolean dismissPending;
    public boolean started;
    public final LoadingView loadingView;

    public LoadingDialog(Context context) {
        super(context);
        loadingView = new LoadingView(context);
        setContentView(loadingView);
        setCancelable(false);
    }

    @Override
    public void show() {
        showing = true;
        super.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        loadingView.active = true;
        loadingView.update();
        if (dismissPending) {
            dismissPending = false;
            // Cleared before dismissing, so a later start of the same dialog is not dismissed
            // again.
            dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        showing = false;
    }

    public final void dismissAfter(int millis) {
        // For example, 1500 dismisses the dialog one and a half seconds later, whether or not it
        // is still showing by then.
        loadingView.postDelayed(this::dismiss, millis);
    }
}
