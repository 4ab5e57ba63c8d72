/*
 * Opens the system share chooser with a plain-text message holding the app's store link when the
 * preference is clicked. It returns true to mark the click as handled.
 */
package app.detail;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SettingsFragment;

public final class ShareAppListener implements Preference.OnPreferenceClickListener {
	public final SettingsFragment fragment;

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Fragment settings = this.fragment;
		Intent sendIntent = new Intent("android.intent.action.SEND");
		sendIntent.setType("text/plain");
		sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
		// The chooser is titled with the share summary string and lets the user pick a target app
		// each time.
		Intent shareIntent = Intent.createChooser(sendIntent, settings.getString(R.string.shareAppSummary));
		settings.startActivity(shareIntent);
		return true;
	}

	public ShareAppListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
}
