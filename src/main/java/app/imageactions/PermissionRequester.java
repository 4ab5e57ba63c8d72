/*
 * Asks for one runtime permission through Dexter on behalf of an activity and reports the outcome
 * to a callback as true or false.
 */
package app.imageactions;

import android.app.Activity;

import com.karumi.dexter.Dexter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequester {
    public final Activity activity;
    public final String permission;

    public PermissionRequester(Activity activity, String permission) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.permission = permission;
    }

    /**
     * Each call starts a fresh check with a new listener; the answer arrives through the callback,
     * not a return value.
     */
    public final void requestPermission(Function1<? super Boolean, Unit> callback) {
        Dexter.withContext(activity)
                .withPermission(permission)
                .withListener(new PermissionCallbackListener(callback)).check();
    }
}
