package app.ui.listeners;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

/**
 * Same steps as QAFragmentClickHandler, for SettingFragment: calls c() on the activity's
 * dispatcher. A null activity or dispatcher makes the click do nothing.
 */
public final class SettingDismissClickHandler implements xg.l_2 {
    public final SettingFragment fragment;

    public SettingDismissClickHandler(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final Object b(Object obj) {
        int i = SettingFragment.INITIAL_INDEX;
        SettingFragment settingFragment = this.fragment;
        yg.j_2.f(settingFragment, "this$0");
        yg.j_2.f((View) obj, "it");
        c.j_2 activity = settingFragment.j();
        if (activity != null) {
            c.d0_2 dispatcher = activity.a();
            if (dispatcher != null) {
                dispatcher.c();
            }
        }
        return kg.p_2.a;
    }
}
