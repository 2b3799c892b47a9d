/*
 * Click handler on HomeFragment that branches on the app config's premium flag. Premium users get
 * the dialog from PremiumDialogFactory. Everyone else is navigated to the premium screen.
 */
package app.ui.listeners;

import android.view.View;

import androidx.navigation.Navigation;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.fragment.home.HomeFragment;

import app.dialogs.PremiumDialogFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements Function1 {
    public final HomeFragment fragment;

    public PremiumClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        int defaultInt = HomeFragment.DEFAULT_INT;
        HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "it");
        // The flag is read again on every click, so a change in premium status takes effect on the
        // next tap.
        if (fragment.getConfigApp().isPremium()) {
            PremiumDialogFactory.createDialog(view.getContext()).show();
        } else {
            Navigation.findNavController(view).navigate(R.id.action_homeFragment_to_premiumFragment, null);
        }
        return Unit.INSTANCE;
    }
}
