package app.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import app.dialog.MaterialDialogBuilder;
import app.viewbinding.ChildViews;

import com.zalmeza.unsplashapp.R;
import com.zalmeza.unsplashapp.ui.view.SettingsFragment;

import java.util.Arrays;

public final class AboutDialogListener implements Preference.e_2 {
	public final SettingsFragment fragment;

	@Override
	public final void a(Preference it) {
		Fragment settings = this.fragment;
		// The cached inflater is reused. Z(null) is called only when none exists.
		LayoutInflater current = settings.W;
		LayoutInflater inflater;
		if(current == null) {
			inflater = settings.Z(null);
		} else {
			inflater = current;
		}

		View view = inflater.inflate(R.layout.about_this, null, false);
		// Every required child must exist; otherwise the first missing id is reported.
		int missingId = R.id.ivIconApp;
		if(ChildViews.find(view, R.id.ivIconApp) != null) {
			missingId = R.id.tvAboutThis;
			if(ChildViews.find(view, R.id.tvAboutThis) != null) {
				missingId = R.id.tvVersionAndDev;
				TextView versionText = (TextView) ChildViews.find(view, R.id.tvVersionAndDev);
				if(versionText != null) {
					// The root is cast to ConstraintLayout and set on the builder params.
					ConstraintLayout root = (ConstraintLayout) view;
					// copyOf with length 2 leaves the array unchanged. The text is the develop
					// string, a blank line, then 1.2.3.
					String format = String.format("%s\n\n%s", Arrays.copyOf(new Object[]{settings.getString(R.string.develop), "1.2.3"}, 2));
					versionText.setText(format);
					MaterialDialogBuilder builder = new MaterialDialogBuilder(settings.c0(), 0);
					AlertController.b_2 title = builder.params;
					title.d = title.a.getText(com.karumi.dexter.R.string.app_name);
					AlertController.b_2 p = builder.params;
					p.g = p.a.getText(R.string.accept);
					AlertController.b_2 p2 = builder.params;
					p2.h = null;
					p2.o = root;
					builder.create().show();
					return;
				}
			}
		}
		// Reached only when a lookup failed. The error carries the resource name, not the numeric
		// id.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public AboutDialogListener(SettingsFragment fragment) {
		this.fragment = fragment;
	}
}
