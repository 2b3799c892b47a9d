package readystate;

import com.google.android.gms.ads.initialization.InitializationStatus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d7.k0;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class ReadyListener implements OnInitializationCompleteListener {
    public final ReadyState state;
    public final Context context;

    public ReadyListener(Context context, ReadyState state) {
        this.state = state;
        this.context = context;
    }

    @Override
    public final void a(InitializationStatus jobStatus) {
        ReadyState state = this.state;
        Context context = this.context;
        state.ready = true;
        new Handler(Looper.getMainLooper()).post(new k0(1, context));
    }
}
