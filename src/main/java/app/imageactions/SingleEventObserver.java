package app.imageactions;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * setValue(null) re-enters onChanged with null. The null check keeps that reset from reaching the
 * wrapped observer, so a value set to null is never delivered.
 */
public final class SingleEventObserver implements Observer {
    public final Observer observer;
    public final SingleLiveEvent owner;

    public SingleEventObserver(Observer observer, SingleLiveEvent owner) {
        this.observer = observer;
        this.owner = owner;
    }

    // Delivers a non-null value once, then clears it so it is not delivered again
    @Override
    public final void onChanged(Object t) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (t != null) {
            observer.onChanged(t);
            owner.setValue(null);
        }
    }
}
