// Stands in for Google's ads SDK (not served here): turns request data into the request sent to the ad service.
package i4;

import android.content.Context;

public class c4_2 {
    public static Object a(Context context, l2_2 requestData) {
        return requestData;
    }
}
