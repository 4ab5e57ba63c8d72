/*
 * Runnable that carries four untyped arguments and an integer kind, and in run() casts them to the
 * types its branch expects before making one call. Kind 0 does the same x60 creation and I0 call
 * as the inline branch of AdLoader.load, but on whatever thread runs the task. Every other kind
 * passes the two fields of a cq2, with the op2 and tp2, to dq2.b.
 */
package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import b4.e_2;

import i4.c4_2;
import i4.l2_2;

import j5.cq2;
import j5.dq2;
import j5.f21;
import j5.h40;
import j5.m90;
import j5.o60;
import j5.op2;
import j5.tp2;
import j5.x60;
import j5.y60;

public final class AdLoadTask implements Runnable {

    // Selects which task run() performs.
    public final int kind;
    /**
     * What each of these four holds depends on kind, and a value of the wrong type for that branch
     * throws ClassCastException in run().
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.arg0;
                String adUnitId = (String) this.arg1;
                e_2 request = (e_2) this.arg2;
                f21 callback = (f21) this.arg3;
                // Unlike the inline path in AdLoader.load, an IllegalStateException from building
                // the x60 or calling it here is logged under RewardedAd.load instead of being
                // thrown.
                try {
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
                } catch (IllegalStateException e) {
                    h40.a(context).i("RewardedAd.load", e);
                }
                return;
            }
            default: {
                cq2 managed = (cq2) this.arg0;
                dq2 inner = (dq2) this.arg1;
                op2 adapterParams = (op2) this.arg2;
                tp2 initListener =
                        (tp2) this.arg3;
                inner.b(managed.a, managed.b, adapterParams, initListener);
                return;
            }
        }
    }

    /**
     * Kind comes last; AdLoader passes 0 to select the load branch.
     */
    public AdLoadTask(Object arg0, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
