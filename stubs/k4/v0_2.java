// Stands in for Google's ads SDK (not served here): a provider built from a wb0.
package k4;

import j5.wb0;

public class v0_2 {
    public v0_2(int kind, wb0 source) {
    }
}
