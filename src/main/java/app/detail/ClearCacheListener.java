/*
 * Deletes the host activity's external cache directory when the preference is clicked, and shows a
 * toast for success or failure. Exceptions thrown during this are swallowed, and the click is
 * still reported as handled.
 */
package app.detail;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SettingsFragment;

import java.io.File;

public final class ClearCacheListener implements Preference.OnPreferenceClickListener {
	public final SettingsFragment fragment;

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Fragment settings = this.fragment;

		try {
			Context context = settings.getActivity();
			// Without an attached activity, dir is null and deleteRecursively alone decides which
			// message is shown.
			File dir = context != null?context.getExternalCacheDir():null;
			Context toastContext;
			String message;
			if(SettingsFragment.deleteRecursively(dir)) {
				toastContext = settings.getContext();
				message = settings.getString(R.string.clearCacheSuccess);
			} else {
				toastContext = settings.getContext();
				message = settings.getString(R.string.clearCacheFailed);
			}

			Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
		} catch (Exception ignored) {
		}
		// Returned even after a swallowed exception, in which case no toast appears.
		return true;

	}

	public ClearCacheListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
}
