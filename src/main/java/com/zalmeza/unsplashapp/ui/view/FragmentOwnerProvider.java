package com.zalmeza.unsplashapp.ui.view;

import androidx.fragment.app.o;

import k8.a_2;

import l8.h_2;

public final class FragmentOwnerProvider extends h_2 implements a_2 {
    public final o fragment;

    public FragmentOwnerProvider(o fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Always returns the fragment given at construction, never a different owner.
     */
    @Override
    public final Object a() {
        return this.fragment;
    }
}
