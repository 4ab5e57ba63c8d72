package com.zalmeza.unsplashapp.ui.view;

import kotlin.Lazy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;
   public final ComponentActivity $this_viewModels;

    public ViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
        this.$this_viewModels = null;
    }

   /**
    * Supplies the activity's ViewModelStore. The ViewModel then lives as long as that store, across
    * configuration changes.
    */
   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
      this.$owner$delegate = null;
   }

    /**
     * Returns the activity's store, or else the store of the owner that the shared delegate resolves.
     */
    @Override
    public final Object invoke() {
        if (this.$this_viewModels != null) {
      ViewModelStore store = this.$this_viewModels.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
        }
        ViewModelStore store = ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
