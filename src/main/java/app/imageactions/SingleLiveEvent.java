/*
 * MutableLiveData whose observers are wrapped in SingleEventObserver, which passes on a non-null
 * value and then sets the value back to null, so each value is handled once.
 */
package app.imageactions;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");

        super.observe(lifecycleOwner, new SingleEventObserver(observer, this));
    }
}
