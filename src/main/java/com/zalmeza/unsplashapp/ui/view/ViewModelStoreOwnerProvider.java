package com.zalmeza.unsplashapp.ui.view;

import androidx.lifecycle.o0_2;

import k8.a_2;

import l8.h_2;

public final class ViewModelStoreOwnerProvider extends h_2 implements a_2 {
    public final a_2 $ownerProducer;

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider fragmentOwnerProvider) {
        super(0);
        this.$ownerProducer = fragmentOwnerProvider;
    }

    /**
     * Passes on the wrapped producer's result; a result that is not an o0_2 throws
     * ClassCastException here.
     */
    @Override
    public final Object a() {
        return (o0_2) this.$ownerProducer.a();
    }
}
