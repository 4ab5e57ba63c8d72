/*
 * Holds three untyped values. Each constructor fills them from different types, and the
 * no-argument one sets first and second from static fields of bm2 and zm2 and leaves third null.
 */
package app.ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import j5.az;
import j5.bm2;
import j5.mz;
import j5.nz;
import j5.zm2;

public final class ObjectTriple {
  public Object first;

  public final Object second;

  public Object third;

  public ObjectTriple(CoordinatorLayout first , TargetSourcePair third , CoordinatorLayout second) {
      this.first = first;
      this.third = third;
      this.second = second;
  }
  public ObjectTriple(nz first, mz second, az third) {
      this.first = first;
      this.second = second;
      this.third = third;
  }
  public ObjectTriple() {
      this.first = bm2.b;
      this.second = zm2.f;
  }
}
