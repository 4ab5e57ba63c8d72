/*
 * Opens the user html link of the given Unsplash result in another app through an ACTION_VIEW
 * intent started from the detail activity.
 */
package app.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.UnsplashResult;
import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailOpenInBrowserClick implements View.OnClickListener {
    public final DetailActivity activity;
    public final UnsplashResult photo;

    public DetailOpenInBrowserClick(DetailActivity detailActivity, UnsplashResult unsplashResult) {
        this.activity = detailActivity;
        this.photo = unsplashResult;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context activity = this.activity;
        UnsplashResult photo = this.photo;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(photo, "$res");
        // The link comes from the result captured at construction, not from whatever result the
        // activity holds later; String.valueOf makes a null link parse as the text "null" instead
        // of throwing.
        Uri uri = Uri.parse(String.valueOf(photo.getUser().links.html));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
