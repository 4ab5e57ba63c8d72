/*
 * Shows an about dialog when a settings preference is clicked. It inflates the about layout and
 * checks that its three required child views exist. It then fills the version text with the
 * developer string and a fixed version, and shows the layout in a Material dialog with a title and
 * an accept button. If a child view is missing, it throws NullPointerException naming that view's
 * resource.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SettingsFragment;

import java.util.Arrays;

public final class AboutDialogListener implements Preference.OnPreferenceClickListener {
	public final SettingsFragment fragment;

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Fragment settings = this.fragment;
		LayoutInflater inflater = settings.getLayoutInflater();

		// The layout is inflated without a parent; setView later gives it one inside the dialog.
		View view = inflater.inflate(R.layout.about_this, null, false);
		// Every required child must exist; otherwise the first missing id is reported.
		int missingId = R.id.ivIconApp;
		if(ViewBindings.findChildViewById(view, R.id.ivIconApp) != null) {
			missingId = R.id.tvAboutThis;
			if(ViewBindings.findChildViewById(view, R.id.tvAboutThis) != null) {
				missingId = R.id.tvVersionAndDev;
				TextView versionText = ViewBindings.findChildViewById(view, R.id.tvVersionAndDev);
				if(versionText != null) {
					// The root is cast to ConstraintLayout and set as the dialog view.
					ConstraintLayout root = (ConstraintLayout) view;
					// With a developer string "Dev", the text becomes "Dev", a blank line, then
					// "1.2.3". Arrays.copyOf with length 2 keeps both arguments.
					String text = String.format("%s\n\n%s", Arrays.copyOf(new Object[]{settings.getString(R.string.develop), "1.2.3"}, 2));
					versionText.setText(text);
					new MaterialAlertDialogBuilder(settings.requireContext()).setTitle(R.string.app_name).setPositiveButton(R.string.accept, null).setView(root).create().show();
					// Returning true reports the click as handled.
					return true;
				}
			}
		}
		// missingId holds the last id checked, which is the first one not found.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public AboutDialogListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
}
