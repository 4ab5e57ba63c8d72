/*
 * Pairs a target and a source for several callbacks. a() casts them to wb0 and ij to build an sb0,
 * and h passes them as String and tw to a vd0's g0. f only casts its argument, and m does nothing.
 */
package app.ui.binding;

import j5.gl2;
import j5.ij;
import j5.jj;
import j5.ou0;
import j5.q02;
import j5.sb0;
import j5.tw;
import j5.vd0;
import j5.wb0;

import k4.v0_2;

public final class TargetSourcePair implements ij,q02,ou0 {
  public final Object target;

  public final Object source;

  public TargetSourcePair(Object target , Object source) {
      this.target = target;
      this.source = source;
  }
  public TargetSourcePair(String target, tw source) {
      this.target = target;
      this.source = source;
  }

    @Override
    public final jj a() {
        return new sb0(((wb0) this.target).o, ((ij) this.source).a(), ((wb0) this.target).C, ((wb0) this.target).D, (wb0) this.target, new v0_2(2, (wb0) this.target));
    }

    @Override
    public final void f(Object obj) {
        gl2 value = (gl2) obj;
    }

    /**
     * Needs the String-and-tw form of the pair; otherwise the casts throw ClassCastException.
     */
    @Override
    public final void h(Object obj) {
        ((vd0) obj).g0((String) this.target, (tw) this.source);
    }

    @Override
    public final void m(Throwable th) {
    }
}
