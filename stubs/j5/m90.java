// Stands in for Google's ads SDK (not served here): the ads log.
package j5;

import android.util.Log;

public class m90 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
