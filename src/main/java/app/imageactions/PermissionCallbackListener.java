/*
 * Adapts a Dexter single-permission listener to a Kotlin callback: a grant invokes it with true, a
 * denial with false, each after the base class handler runs.
 */
package app.imageactions;

import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.BasePermissionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionCallbackListener extends BasePermissionListener {
    public final Function1<Boolean, Unit> callback;

    @SuppressWarnings("unchecked")
    public PermissionCallbackListener(Function1<? super Boolean, Unit> callback) {
        // The cast lets invoke take a Boolean; only true or false is ever passed.
        this.callback = (Function1<Boolean, Unit>) callback;
    }

    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        super.onPermissionDenied(permissionDeniedResponse);
        callback.invoke(false);
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        super.onPermissionGranted(permissionGrantedResponse);
        callback.invoke(true);
    }
}
