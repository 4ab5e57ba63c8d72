package com.zalmeza.unsplashapp.ui.view;

import com.zalmeza.unsplashapp.MyApp;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Nothing is cached here. Each call asks MyApp.PrefsProvider for the source again.
 */
public final class ApiServiceFactory extends Lambda implements Function0 {
   public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

   public ApiServiceFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return MyApp.PrefsProvider.getPrefs().getDataSourceOrigin();
   }
}
