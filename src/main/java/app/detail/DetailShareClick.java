/*
 * On each click, asks the activity's permission handler to run a new DetailShareAction, which does
 * the loading and sharing.
 */
package app.detail;

import android.view.KeyEvent;
import android.view.View;

import com.zalmeza.unsplashapp.ui.view.DetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailShareClick implements View.OnClickListener {
    public final KeyEvent.Callback activity;

    public DetailShareClick(KeyEvent.Callback activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The stored callback must be a DetailActivity. Anything else fails this cast with
        // ClassCastException on click, not at construction.
        DetailActivity activity = (DetailActivity) this.activity;
        // A null stored callback passes the cast as null and throws here instead.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.permissionHandler.requestPermission(new DetailShareAction(activity));
    }
}
