package app.ui.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

import app.extensions.ContextExKt;

/**
 * Opens this app's store page. SettingDispatchHandler takes the same action while the warning icon
 * is shown.
 */
public final class RateAppClickHandler implements xg.l_2 {
    public final SettingFragment fragment;

    public RateAppClickHandler(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final Object b(Object obj) {
        int i = SettingFragment.INITIAL_INDEX;
        SettingFragment settingFragment = this.fragment;
        yg.j_2.f(settingFragment, "this$0");
        yg.j_2.f((View) obj, "it");
        Context context = settingFragment.l();
        if (context != null) {
            // The context must be a ContextWrapper for this cast. A null context means nothing
            // happens.
            ContextWrapper wrapper = (ContextWrapper) context;
            ContextExKt.openPlayStore(wrapper, wrapper.getPackageName());
        }
        return kg.p_2.a;
    }
}
