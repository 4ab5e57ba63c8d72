// Stands in for Google's ads SDK (not served here): a provided value built from a wb0.
package j5;

import k4.v0_2;

public class sb0 implements jj {
    public sb0(Object o, jj inner, Object c, Object d, wb0 component, v0_2 provider) {
    }
}
