package app.di;

import com.dorvetor.videomaker.app.MyApp;

public abstract class BaseApplication extends r1.b_2 implements dg.b_2 {
    public final ag.d_2 componentManager = new ag.d_2(new ag.e_2() {});

    public boolean injected = false;

    @Override
    public final Object c() { return componentManager.c(); }

    /**
     * The flag keeps injection to a single run. Injection happens before super.onCreate(), so
     * injected fields are set by then.
     */
    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.c()).inject( (MyApp) this);
        }
        super.onCreate();
    }
}
