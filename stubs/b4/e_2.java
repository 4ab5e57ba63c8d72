// Stands in for Google's ads SDK (not served here): an ad request, holding its request data.
package b4;

import i4.l2_2;

public class e_2 {
    public final l2_2 a = new l2_2();
}
