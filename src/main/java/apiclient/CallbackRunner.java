/*
 * Runs one deferred callback step chosen by type. The constructor shown always sets type 1, which
 * routes run to the default branch: it unpacks the handler, request and custom data and passes the
 * last two to inner.p.J. Type 0 replays the lifecycle stages recorded by a LifecycleFragment onto
 * a single LifecycleCallback, in the same order the fragment dispatches them itself. The four
 * fields are final and set once, so run may be posted and executed on any later tick.
 */
package apiclient;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.oh2;
import com.google.android.gms.internal.ads.r73;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.u73;
import com.google.android.gms.internal.ads.v63;
import com.google.android.gms.internal.ads.xb3;

public final class CallbackRunner implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public CallbackRunner(xb3 callbackHandler, r9_2 payload, v63 customData) {
        this.type = 1;
        this.target = callbackHandler;
        this.payload = payload;
        this.extra = customData;
    }

    @Override
    public final void run() {
        int looperThread = this.type;
        Object residenceReq = this.extra;
        Object result = this.payload;
        Object thingHelper = this.target;
        switch (looperThread) {
            case 0:
                LifecycleFragment lifecycleFragment = (LifecycleFragment) residenceReq;
                // Each threshold mirrors a stage the fragment sets: 1 in E, 2 in O, 3 in M, 4 in P
                // and 5 in G. For state 3 this calls c with the saved sub-bundle keyed by the
                // payload string, then f, then d, and skips g.
                if (lifecycleFragment.state > 0) {
                    ((LifecycleCallback) thingHelper).c(lifecycleFragment.savedState != null ? lifecycleFragment.savedState.getBundle((String) result) : null);
                }
                if (lifecycleFragment.state >= 2) {
                    ((LifecycleCallback) thingHelper).f();
                }
                if (lifecycleFragment.state >= 3) {
                    ((LifecycleCallback) thingHelper).d();
                }
                if (lifecycleFragment.state >= 4) {
                    ((LifecycleCallback) thingHelper).g();
                }
                if (lifecycleFragment.state >= 5) {
                    ((LifecycleCallback) thingHelper).getClass();
                    return;
                }
                return;
            default:
                xb3 source = (xb3) thingHelper;
                r9_2 request = (r9_2) result;
                v63 details = (v63) residenceReq;
                int i = oh2.a;
                r73 holder = (r73) source.b;
                // Throws NullPointerException here if holder is null, before inner is read.
                holder.getClass();
                int i2 = u73.T;
                u73 inner = holder.a;
                inner.p.J(request, details);
                return;
        }
    }
}
