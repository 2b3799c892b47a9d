/*
 * Bundles several single-method interfaces into one class. openOverlay opens an ad overlay in one
 * of two ways. When R is 4 and g is null, it fires the listeners and launches through the shared
 * AdActivityLauncher; in every other case it starts an explicit Intent with the parcel attached.
 * createHandlers returns one hy0 handler only while the kt.a flag is true. e parses a Tink
 * AesCmacKey from its proto serialization, and get reads a measurement flag value.
 */
package app.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.aw0;
import com.google.android.gms.internal.ads.bq2;
import com.google.android.gms.internal.ads.bs2;
import com.google.android.gms.internal.ads.cr2;
import com.google.android.gms.internal.ads.dp2;
import com.google.android.gms.internal.ads.e80;
import com.google.android.gms.internal.ads.ex2;
import com.google.android.gms.internal.ads.g02;
import com.google.android.gms.internal.ads.gr2;
import com.google.android.gms.internal.ads.hy0;
import com.google.android.gms.internal.ads.ir2;
import com.google.android.gms.internal.ads.iy2;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.ly0;
import com.google.android.gms.internal.ads.ns2;
import com.google.android.gms.internal.ads.oq2;
import com.google.android.gms.internal.ads.qa0;
import com.google.android.gms.internal.ads.s91;
import com.google.android.gms.internal.ads.s93;
import com.google.android.gms.internal.ads.vc1;
import com.google.android.gms.internal.ads.yq2;
import com.google.android.gms.internal.measurement.ja_2;
import com.google.android.gms.internal.measurement.ma_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class OverlayLauncher implements ConfigLookup, aw0, g02, yq2, dp2, FlagValueSupplier {

    public OverlayLauncher(int i) {}

    public static final void openOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean z) {
        if (adOverlayInfoParcel.R == 4 && adOverlayInfoParcel.g == null) {
            // Both listeners are optional and are notified before the launch.
            adclient.AdClickListener clickListener = adOverlayInfoParcel.d;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            ly0 listener = adOverlayInfoParcel.b0;
            if (listener != null) {
                listener.A();
            }
            Activity activity = adOverlayInfoParcel.r.g();
            zzc launchInfo = adOverlayInfoParcel.a;
            Context context2 = context;
            // The activity from r is used instead of the given context only when launchInfo
            // exists, its Q is set and an activity is available.
            if (launchInfo != null && launchInfo.Q && activity != null) {
                context2 = activity;
            }
            adlauncher.AdActivityLauncher launcher = adservices.AdServices.INSTANCE.activityLauncher;
            // P of launchInfo is forwarded only when launchInfo is non-null; otherwise null is
            // passed.
            adlauncher.AdActivityLauncher.launch(context2, launchInfo, adOverlayInfoParcel.P, launchInfo != null ? launchInfo.P : null);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.T.r);
        intent.putExtra("shouldCallOnOverlayOpened", z);
        Bundle bundle = new Bundle(1);
        // The bundle entry and the intent extra use the same key string, and any reader must match
        // its exact spelling.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // The extra flag is added only when the caller's context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        adutil.AdUtils utils = adservices.AdServices.INSTANCE.util;
        adutil.AdUtils.launchActivity(context, intent);
    }

    public static final Set createHandlers(s91 source, qa0 info) {
        // Gives an empty set when the flag is off, otherwise a set with one handler built from
        // source and info.
        return !((Boolean) kt.a.d()).booleanValue() ? Collections.emptySet() : Collections.singleton(new hy0(source, info));
    }

    @Override
    public String b(String key, String defaultValue) {
        // Always returns null, whatever key and default are passed.
        return null;
    }

    @Override
    public void d(Object value) {
        ((e80) value).h();
    }

    @Override
    public s93 e(oq2 serialization) throws GeneralSecurityException {
        bq2 parser = bs2.a;
        // A wrong type URL throws IllegalArgumentException before the try block, so it is not
        // turned into a GeneralSecurityException.
        if (!serialization.a.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
        }
        try {
            ns2 keyProto = ns2.I(serialization.c, ex2.c);
            // Keys whose version is not 0 are rejected.
            if (keyProto.G() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            gr2 paramsBuilder = new gr2();
            // Parameters come from the key proto's K and J parts, plus a value that bs2.a derives
            // from serialization.e.
            paramsBuilder.a(keyProto.K().m());
            paramsBuilder.b(keyProto.J().G());
            paramsBuilder.c = bs2.a(serialization.e);
            ir2 params = paramsBuilder.c();
            cr2 keyBuilder = new cr2();
            keyBuilder.a = params;
            // The key material comes from K().d(), and serialization.f is passed to the key
            // builder as c.
            keyBuilder.b = vc1.b(keyProto.K().d());
            keyBuilder.c = serialization.f;
            return keyBuilder.a();
        } catch (iy2 | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    @Override
    public Object get() {
        List flags = FlagRegistry.FLAGS;
        // The result comes from the supplier held in ja_2.d.
        return ((ma_2) ja_2.d.get()).t();
    }

    public OverlayLauncher() {}
}
