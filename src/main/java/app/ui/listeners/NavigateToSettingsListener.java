/*
 * Click handler that finds the NavController owning the clicked view and follows the
 * home-to-settings action with no arguments.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.fragment.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NavigateToSettingsListener implements Function1 {

    @Override
    public final Object invoke(Object it) {
        View v = (View) it;
        int defaultInt = HomeFragment.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(v, "it");
        // Navigation.findNavController throws IllegalStateException if the view is not inside a
        // navigation host.
        NavController navController = Navigation.findNavController(v);
        navController.navigate(R.id.action_homeFragment_to_settingFragment, (Bundle) null);
        return Unit.INSTANCE;
    }
}
