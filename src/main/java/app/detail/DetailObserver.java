/*
 * Starts an image download when a download location is published for the detail screen; a null
 * value is ignored.
 */
package app.detail;

import androidx.lifecycle.Observer;

import app.imageactions.DownloadUtils;
import app.model.DownloadLocation;
import app.model.UnsplashResult;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

public final class DetailObserver implements Observer {
	public final DetailActivity activity;

	@Override
	public final void onChanged(Object value) {
		DetailActivity detailActivity = this.activity;
		DownloadLocation downloadLocation = (DownloadLocation)value;
		if(downloadLocation != null) {
			UnsplashResult result = detailActivity.unsplashResult;
			// The id comes from the activity's Unsplash result; if that is null, String.valueOf
			// passes the text "null" as the id.
			DownloadUtils.downloadImage(detailActivity, String.valueOf(result != null?result.id:null), String.valueOf(downloadLocation.url));
		}

	}

	public DetailObserver(DetailActivity activity) {
		this.activity = activity;
	}
}
