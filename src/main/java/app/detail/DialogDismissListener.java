/*
 * Dialog button handler that closes the dialog whichever button was pressed.
 */
package app.detail;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
