package app.ui.listeners;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

/**
 * Navigates along the settings-to-premium action id, with no arguments.
 */
public final class SettingToPremiumClickHandler implements xg.l_2 {
    @Override
    public final Object b(Object obj) {
        View view = (View) obj;
        int i = SettingFragment.INITIAL_INDEX;
        yg.j_2.f(view, "it");
        s1.u_2.a(view).h(com.dorvetor.videomaker.R.id.action_settingFragment_to_premiumFragment, null);
        return kg.p_2.a;
    }
}
