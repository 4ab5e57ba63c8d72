/*
 * Supplies the CreationExtras used to create a ViewModel, taken either from a given activity or
 * from the owner that a shared lazy delegate resolves. Each constructor sets one of the two fields
 * and leaves the other null. invoke tests the activity first, so an instance built from an
 * activity never reads the delegate.
 */
package com.zalmeza.unsplashapp.ui.view;

import kotlin.Lazy;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerDelegate;
   public final ComponentActivity activity;

    public CreationExtrasProvider(Lazy ownerDelegate) {
        super(0);
        this.ownerDelegate = ownerDelegate;
        this.activity = null;
    }

   public CreationExtrasProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
      this.ownerDelegate = null;
   }

    @Override
    public final Object invoke() {
        if (this.activity != null) {
      return this.activity.getDefaultViewModelCreationExtras();
        }
        // Reading the delegate resolves the owner on first use. The same Lazy is shared with the
        // store and factory producers, so all of them see one owner object.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerDelegate.getValue();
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
