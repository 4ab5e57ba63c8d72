/*
 * Opens the WallHaven image's page URL in an external viewer when the view is clicked.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.WallHavenImageById;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

public final class OpenUrlListener implements View.OnClickListener {
	public final DetailActivity activity;
	public final WallHavenImageById result;

	@Override
	public final void onClick(View view) {
		Context context = this.activity;
		WallHavenImageById result = this.result;
		// A null url becomes the text "null" through String.valueOf. startActivity fails if no app
		// handles the VIEW intent.
		Uri webpage = Uri.parse(String.valueOf(result.dataImageDetail.url));
		Intent intent = new Intent("android.intent.action.VIEW", webpage);
		context.startActivity(intent);
	}

	public OpenUrlListener(DetailActivity activity, WallHavenImageById result) {
		this.activity = activity;
		this.result = result;
	}
}
