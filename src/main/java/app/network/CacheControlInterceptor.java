/*
 * OkHttp interceptor that sets each request's Cache-Control header according to whether the
 * network is available. Online, cached responses count as fresh for five seconds. Offline, the
 * request asks only for a cached response and accepts stale data.
 */
package app.network;

import android.content.Context;

import app.extensions.ContextExKt;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.Request;

import java.io.IOException;

public final class CacheControlInterceptor implements Interceptor {
    public final Context $context;

    public CacheControlInterceptor(Context context) {
        this.$context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request;
        Request original = chain.request();
        if (ContextExKt.isNetworkAvailable(this.$context)) {
            Request.Builder builder = original.newBuilder();
            builder.header("Cache-Control", "public, max-age=5");
            request = builder.build();
        } else {
            Request.Builder builder2 = original.newBuilder();
            // 604800 seconds is seven days; header() replaces any Cache-Control value already
            // present on the original request.
            builder2.header("Cache-Control", "public, only-if-cached, max-stale=604800");
            request = builder2.build();
        }
        return chain.proceed(request);
    }
}
