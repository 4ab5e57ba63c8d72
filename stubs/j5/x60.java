// Stands in for Google's ads SDK (not served here): a rewarded ad; it has no remote ad service, so nothing is requested.
package j5;

import android.content.Context;

public class x60 {
    public final o60 a;
    public final Context b;

    public x60(Context context, String adUnitId) {
        this.a = null;
        this.b = context;
    }
}
