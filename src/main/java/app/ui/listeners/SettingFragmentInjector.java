/*
 * Member-injection entry point that BaseSettingFragment calls once, on the first attach.
 */
package app.ui.listeners;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

public interface SettingFragmentInjector {
    void inject(SettingFragment settingFragment);
}
