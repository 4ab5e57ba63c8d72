package com.zalmeza.unsplashapp.ui.view;

import a8.b_2;

import androidx.fragment.app.o;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.g_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.o0_2;

import k8.a_2;

import l8.h_2;

public final class ViewModelFactoryProvider extends h_2 implements a_2 {
    public final o $this_activityViewModels;
    public final b_2 $owner$delegate;

    public ViewModelFactoryProvider(o fragment, a8.h_2 ownerDelegate) {
        super(0);
        this.$this_activityViewModels = fragment;
        this.$owner$delegate = ownerDelegate;
    }

    /**
     * Prefers the owner's own factory. The fragment's p() is used when the owner is not a g_2 or
     * its p() returns null. The owner comes from the same delegate that feeds the store and extras
     * producers.
     */
    @Override
    public final Object a() {
        g_2 factoryOwner;
        o0_2 owner = x0_2.b(this.$owner$delegate);
        if (owner instanceof g_2) {
            factoryOwner = (g_2) owner;
        } else {
            factoryOwner = null;
        }
        l0_2.b_2 factory;
        if (factoryOwner == null || (factory = factoryOwner.p()) == null) {
            factory = this.$this_activityViewModels.p();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
