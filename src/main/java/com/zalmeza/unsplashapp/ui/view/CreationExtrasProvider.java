package com.zalmeza.unsplashapp.ui.view;

import a8.b_2;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.o0_2;

import k8.a_2;

import l8.h_2;

public final class CreationExtrasProvider extends h_2 implements a_2 {
    public final b_2 $owner$delegate;

    public CreationExtrasProvider(a8.h_2 ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object a() {
        o0_2 owner = x0_2.b(this.$owner$delegate);
        c1.a_2 extras = null;
        g_2 factoryOwner = owner instanceof g_2 ? (g_2) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.q();
        }
        // Owners that are not a g_2, or that return null extras, get the fixed default
        // c1.a_2.a_3.b instead.
        return extras == null ? c1.a_2.a_3.b : extras;
    }

}
