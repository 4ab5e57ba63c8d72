/*
 * Starts an ACTION_VIEW intent from the detail activity for the html link of the user attached to
 * the Unsplash result passed in at construction.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.UnsplashResult;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailOpenUrlClick implements View.OnClickListener {
    public final DetailActivity activity;
    public final UnsplashResult photo;

    public DetailOpenUrlClick(DetailActivity detailActivity, UnsplashResult unsplashResult) {
        this.activity = detailActivity;
        this.photo = unsplashResult;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context activity = this.activity;
        UnsplashResult photo = this.photo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(photo, "$res");
        // Uses the captured result rather than the activity's current one; String.valueOf turns a
        // null link into the text "null", which is then parsed as a URI.
        Uri uri = Uri.parse(String.valueOf(photo.getUser().links.html));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
