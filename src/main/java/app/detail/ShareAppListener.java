package app.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.preference.Preference;

import app.content.ContextHelper;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SettingsFragment;

public final class ShareAppListener implements Preference.e_2 {
	public final SettingsFragment fragment;

	@Override
	public final void a(Preference it) {
		Fragment settings = this.fragment;
		Intent sendIntent = new Intent("android.intent.action.SEND");
		sendIntent.setType("text/plain");
		sendIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=YOUR_APP_ID");
		// getString already requires the fragment to be attached.
		Intent shareIntent = Intent.createChooser(sendIntent, settings.getString(R.string.shareAppSummary));
		FragmentHostCallback<?> host = settings.F;
		// With no host, an IllegalStateException is thrown instead of starting the chooser. The
		// chooser starts from the host's context, not the fragment.
		if(host == null) {
			StringBuilder message = new StringBuilder();
			message.append("Fragment ");
			message.append(settings);
			message.append(" not attached to Activity");
			throw new IllegalStateException(message.toString());
		} else {
			Context context = host.n;
			ContextHelper.ActivityStarter.startActivity(context, shareIntent, null);
		}
	}

	public ShareAppListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
}
