package com.zalmeza.unsplashapp.ui.view;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import k8.Function0;

import l8.Intrinsics;
import l8.Lambda;

/**
 * Supplies the activity's ViewModelStore. The ViewModel then lives as long as that store, across
 * configuration changes.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
   public final ComponentActivity $this_viewModels;

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
   }

   @Override
   public final Object invoke() {
      ViewModelStore store = this.$this_viewModels.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
      return store;
   }
}
