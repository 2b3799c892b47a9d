package app.network;

import android.content.Context;

import app.extensions.ContextExKt;

import sh.b0_2;
import sh.t_2;
import sh.y_2;

import xh.g_2;

public final class CacheControlInterceptor implements t_2 {
    public final Context $context;

    public CacheControlInterceptor(Context context) {
        this.$context = context;
    }

    @Override
    public final b0_2 a(g_2 chain) {
        y_2 request;
        y_2 original = chain.e;
        // Online, responses may be reused for 5 seconds. Offline, only cached responses are
        // served, up to 604800 seconds (7 days) stale.
        if (ContextExKt.isNetworkAvailable(this.$context)) {
            y_2.a_2 builder = original.a();
            builder.a("Cache-Control", "public, max-age=5");
            request = new y_2(builder);
        } else {
            y_2.a_2 builder2 = original.a();
            builder2.a("Cache-Control", "public, only-if-cached, max-stale=604800");
            request = new y_2(builder2);
        }
        return chain.b(request);
    }
}
