package app.media;

/* [library code merged in by R8, not built]
import android.app.Activity;
[library code merged in by R8, not built] */
/* [library code merged in by R8, not built]
import android.os.IBinder;
import android.os.IInterface;
[library code merged in by R8, not built] */

/* [library code merged in by R8, not built]
import com.google.android.gms.internal.ads.af3;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.je3;
import com.google.android.gms.internal.ads.oh2;
import com.google.android.gms.internal.ads.qg0;
import com.google.android.gms.internal.ads.rg0;
import com.google.android.gms.internal.ads.sg0;
import com.google.android.gms.internal.ads.ze3;
import com.google.android.gms.internal.ads.zx2;
import com.google.android.gms.internal.measurement.fb_2;
import com.google.android.gms.internal.measurement.gb_2;
[library code merged in by R8, not built] */
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

/**
 * Implements several callback interfaces. Each override below returns a small fixed result.
 */
/* [library code merged in by R8, not built]
public class ServiceBridge implements com.google.gson.internal.ObjectConstructor, n4.f_2, c3_2, o8.l_2, d8.m_2, zx2, ze3, da.h0_2 {
[library code merged in by R8, not built] */
public class ServiceBridge implements com.google.gson.internal.ObjectConstructor {
    /**
     * Never returns null. On malformed text, a non-array root or a bad element, the error is
     * printed and the items parsed before the failure are returned.
     */
    public static <T> ArrayList<T> parseJsonArray(String str, Class<T> cls) {
        ArrayList<T> arrayList = new ArrayList<>();
        try {
            Gson gson = new Gson();
            JsonParser jsonParser = new JsonParser();
            Iterator<JsonElement> it = jsonParser.parse(str).getAsJsonArray().iterator();
            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
            while (it.hasNext()) {
                arrayList.add(gson.fromJson(it.next(), cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

/* [library code merged in by R8, not built]
    @Override
    public void a() {
    }

[library code merged in by R8, not built] */
    /**
     * Ranks a codec by its name. Names starting with "OMX.google" or "c2.android" get 1. When
     * oh2.a is below 26, "OMX.MTK.AUDIO.DECODER.RAW" gets -1. Everything else gets 0.
     */
/* [library code merged in by R8, not built]
    @Override
    public int d_6(Object obj) {
        je3 codecInfo = (je3) obj;
        Pattern pattern = af3.a;
        String str = codecInfo.a;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        if (oh2.a < 26) {
            return str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
        }
        return 0;
    }

[library code merged in by R8, not built] */

    @Override
    public Object construct() {
        // Each call returns a new, empty map.
        return new ConcurrentHashMap<>();
    }

/* [library code merged in by R8, not built]
    @Override
    public Object zza_2() {
        List flagList = da.x_2.a;
        return ((fb_2) gb_2.d.get()).b();
    }

[library code merged in by R8, not built] */
    /**
     * A null binder gives null. An in-process sg0 is returned directly; otherwise the binder is
     * wrapped in qg0 under the same descriptor.
     */
/* [library code merged in by R8, not built]
    @Override
    public Object d_5(Object obj) {
        int ignored = rg0.a;
        if (obj == null) {
            return null;
        }
        IInterface localInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
        return localInterface instanceof sg0 ? (sg0) localInterface : new qg0((IBinder) obj, "com.google.android.gms.ads.measurement.IMeasurementManager");
    }

    @Override
    public void b(Activity activity) {
    }

[library code merged in by R8, not built] */

    public ServiceBridge() {
    }

    public ServiceBridge(int i) {
    }
}
