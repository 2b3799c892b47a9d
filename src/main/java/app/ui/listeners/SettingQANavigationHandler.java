/*
 * Click callback that finds the NavController owning the clicked view and navigates from settings
 * to the Q&A screen with no arguments.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

public final class SettingQANavigationHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i = SettingFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(view, "it");
        // findNavController throws if the view is not inside a navigation host.
        Navigation.findNavController(view).navigate(com.dorvetor.videomaker.R.id.action_settingFragment_to_QAFragment, null);
        return Unit.INSTANCE;
    }
}
