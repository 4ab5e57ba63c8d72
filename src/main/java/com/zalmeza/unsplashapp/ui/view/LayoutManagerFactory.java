package com.zalmeza.unsplashapp.ui.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import k8.Function0;

import l8.Lambda;

/**
 * Every call returns a new manager. Nothing here caches it.
 */
public final class LayoutManagerFactory extends Lambda implements Function0 {
   public static final LayoutManagerFactory INSTANCE = new LayoutManagerFactory();

   public LayoutManagerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new StaggeredGridLayoutManager();
   }
}
