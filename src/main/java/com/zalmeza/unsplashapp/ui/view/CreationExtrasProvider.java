package com.zalmeza.unsplashapp.ui.view;

import kotlin.Lazy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;
   public final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
        this.$this_viewModels = null;
    }

   /**
    * Passes the activity's default creation extras, including its intent extras, on to the factory.
    */
   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.$this_viewModels = activity;
      this.$owner$delegate = null;
   }

    @Override
    public final Object invoke() {
        if (this.$this_viewModels != null) {
      return this.$this_viewModels.getDefaultViewModelCreationExtras();
        }
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.$owner$delegate.getValue();
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Owners that are not a HasDefaultViewModelProviderFactory, or that return null extras, get the fixed default
        // CreationExtras.Empty.INSTANCE instead.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

}
