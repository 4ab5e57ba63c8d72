// Stands in for Google's ads SDK (not served here): the flag set.
package j5;

import android.content.Context;

public class rq {
    public static final Object B8 = new Object();

    public static void b(Context context) {
    }
}
