/*
 * Entry point for loading an ad. load checks its arguments on the UI thread, then either hands the
 * work to an AdLoadTask on the g90.b executor or does the same x60 creation and I0 call inline. In
 * both cases the f21 callback is reported to through a y60 that wraps it. Subclasses supply the
 * loaded ad's manager and its display.
 */
package ads.loader;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import b4.e_2;
import b4.n_2;

import com.google.android.gms.common.internal.Preconditions;

import i4.c4_2;
import i4.l2_2;
import i4.r_2;

import j5.bs;
import j5.f21;
import j5.g90;
import j5.m90;
import j5.o60;
import j5.rq;
import j5.x60;
import j5.y60;

public abstract class AdLoader {
    public static void load(Context context, String adUnitId, e_2 request, f21 callback) {
        if (context == null) {
            throw new NullPointerException("Context cannot be null.");
        }
        if (adUnitId == null) {
            throw new NullPointerException("AdUnitId cannot be null.");
        }
        // Throws IllegalStateException off the main thread, after the null checks; rq.b(context)
        // then runs before either flag below is read.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        rq.b(context);
        // Loads on a background thread only when both flags allow it.
        if ((Boolean) bs.l.d() && (Boolean) r_2.d.c.a(rq.B8)) {
            g90.b.execute(new AdLoadTask(context, adUnitId, request, callback, 0));
        } else {
            m90.b("Loading on UI thread");
            x60 ad = new x60(context, adUnitId);
            l2_2 requestData = request.a;
            try {
                o60 remote = ad.a;
                if (remote != null) {
                    remote.I0(c4_2.a(ad.b, requestData), new y60(callback, ad));
                }
            } catch (RemoteException e) {
                m90.i("#007 Could not call remote method.", e);
            }
        }
    }

    public abstract n_2 getAdManager();

    public abstract void show(Activity activity);
}
