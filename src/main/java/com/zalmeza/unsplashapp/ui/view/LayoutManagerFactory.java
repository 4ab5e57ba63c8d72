/*
 * Builds a new vertical StaggeredGridLayoutManager with two columns on each invoke; SearchActivity
 * wraps INSTANCE in a Lazy, so each activity gets exactly one.
 */
package com.zalmeza.unsplashapp.ui.view;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LayoutManagerFactory extends Lambda implements Function0 {
   public static final LayoutManagerFactory INSTANCE = new LayoutManagerFactory();

   public LayoutManagerFactory() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
   }
}
