/*
 * Supplies the ViewModelStore used to keep a ViewModel, taken either from a given activity or from
 * the owner that a shared lazy delegate resolves. Each constructor sets one field and leaves the
 * other null.
 */
package com.zalmeza.unsplashapp.ui.view;

import kotlin.Lazy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy ownerDelegate;
   public final ComponentActivity activity;

    public ViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
        this.activity = null;
    }

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
      this.ownerDelegate = null;
   }

    /**
     * Returns the activity's store, or else the store of the owner that the shared delegate resolves.
     */
    @Override
    public final Object invoke() {
        if (this.activity != null) {
      ViewModelStore store = this.activity.getViewModelStore();
      // A null store fails this check with a NullPointerException instead of being returned.
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
        }
        // The delegate's value must be a ViewModelStoreOwner; any other value throws
        // ClassCastException here.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerDelegate.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
