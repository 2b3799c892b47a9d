/*
 * Implements MeasurementClient by forwarding every call to the one measurement service held in
 * service. Calls that change state or log events wrap their arguments, together with the service
 * itself, in a task object and hand it to service.f, then return without a result.
 * getUserProperties, getTimeOffset, getMaxUserProperties and getConditionalUserProperties call a
 * service method directly and return what it gives back. The four String getters each create an
 * l1_2 receiver, pass it into a queued task, and then read a String from that same receiver
 * through o0 and r0.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.c2_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.o2_2;
import com.google.android.gms.internal.measurement.t2_2;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.internal.measurement.z1_2;

import app.tracking.MeasurementClient;

import java.util.List;
import java.util.Map;

/**
 * Bridges {@link MeasurementClient} to the app measurement service.
 */
public final class AnalyticsBridge implements MeasurementClient {

    /**
     * Every method goes through this reference and the constructor does not check it, so a null
     * here fails on the first call.
     */
    public final y1_2 service;

    public AnalyticsBridge(y1_2 service) {
        this.service = service;
    }

    @Override
    public void setUserId(String userId) {
        // The id travels inside an i2_2 task. This method returns as soon as service.f does.
        service.f(new i2_2(service, userId));
    }

    @Override
    public void setDefaultEventParameters(Bundle params) {
        service.f(new z1_2(service, params));
    }

    @Override
    public void logEvent(String origin, String name, Bundle params) {
        // origin, name and params go into the c2_2 task unchanged, and nothing is returned to the
        // caller.
        service.f(new c2_2(service, origin, name, params));
    }

    @Override
    public Map<String, Object> getUserProperties(
            String origin,
            String name,
            boolean real) {
        // This read is synchronous: the map comes straight from service.e, with no task or
        // receiver involved.
        return service.e(origin, name, real);
    }

    @Override
    public void logEventInternal(String origin, String name, Bundle params) {
        // This differs from logEvent in two ways: it builds a t2_2 task and passes an extra true
        // flag.
        service.f(new t2_2(service, origin, name, params, true));
    }

    @Override
    public long getTimeOffset() {
        return service.b();
    }

    @Override
    public String getAppInstanceId() {
        l1_2 receiver = new l1_2();
        service.f(new o2_2(service, receiver));
        // The receiver object is shared. The o2_2 task gets it first, then o0 is called on it with
        // 500, and r0 casts the result to String.
        return l1_2.r0(receiver.o0(500L), String.class);
    }

    @Override
    public String getGmpAppId() {
        l1_2 receiver = new l1_2();
        service.f(new l2_2(service, receiver));
        return l1_2.r0(receiver.o0(500L), String.class);
    }

    @Override
    public String getCurrentScreenName() {
        l1_2 receiver = new l1_2();
        service.f(new j2_2(service, receiver));
        // This getter passes 50 to o0, while getAppInstanceId, getGmpAppId and
        // getCurrentScreenClass pass 500.
        return l1_2.r0(receiver.o0(50L), String.class);
    }

    @Override
    public String getCurrentScreenClass() {
        l1_2 receiver = new l1_2();
        service.f(new k2_2(service, receiver));
        return l1_2.r0(receiver.o0(500L), String.class);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return service.a(origin);
    }

    @Override
    public List<Bundle> getConditionalUserProperties(
            String origin,
            String params) {
        return service.d(origin, params);
    }

    @Override
    public void clearUserId(String origin) {
        // The origin is sent as an h2_2 task, following the same fire-and-return pattern as
        // setUserId.
        service.f(new h2_2(service, origin));
    }
}
