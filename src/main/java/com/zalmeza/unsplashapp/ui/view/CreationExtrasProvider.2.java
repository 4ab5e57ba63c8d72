package com.zalmeza.unsplashapp.ui.view;

import androidx.activity.ComponentActivity;

import k8.Function0;

import l8.Lambda;

/**
 * Passes the activity's default creation extras, including its intent extras, on to the factory.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {
   public final ComponentActivity $this_viewModels;

   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
   }

   @Override
   public final Object invoke() {
      return this.$this_viewModels.getDefaultViewModelCreationExtras();
   }
}
