package app.detail;

import android.content.DialogInterface;

import com.zalmeza.unsplashapp.ui.view.FavoriteFragment;
import com.zalmeza.unsplashapp.viewModel.ViewModelMain;

/**
 * Dialog button handler that only dismisses the dialog; no data is touched.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewModelMain viewModel = FavoriteFragment.viewModel;
        dialog.dismiss();
    }
}
