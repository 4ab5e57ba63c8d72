// Stands in for Google's ads SDK (not served here): the error reporter.
package j5;

import android.content.Context;
import android.util.Log;

public class h40 {
    public static h40 a(Context context) {
        return new h40();
    }

    public void i(String method, Throwable error) {
        Log.w("Ads", method, error);
    }
}
