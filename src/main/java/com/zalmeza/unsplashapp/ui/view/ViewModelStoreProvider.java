package com.zalmeza.unsplashapp.ui.view;

import a8.b_2;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.n0_2;

import k8.a_2;

import kotlin.jvm.internal.Intrinsics;
import l8.h_2;

public final class ViewModelStoreProvider extends h_2 implements a_2 {
    public final b_2 $owner$delegate;

    public ViewModelStoreProvider(a8.h_2 ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    /**
     * Resolves the owner through the shared delegate on every call and returns that owner's store.
     */
    @Override
    public final Object a() {
        n0_2 store = x0_2.b(this.$owner$delegate).w();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
