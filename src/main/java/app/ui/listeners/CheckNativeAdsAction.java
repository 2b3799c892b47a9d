package app.ui.listeners;

import com.dorvetor.videomaker.fragment.home.HomeFragment;

/**
 * Hands a new ShowNativeAdsOnlineCoroutine for the fragment to a scope taken from the fragment.
 * The action itself does no ad work.
 */
public final class CheckNativeAdsAction implements xg.a_2 {
    public final HomeFragment fragment;

    public CheckNativeAdsAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Object c() {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        yg.j_2.f(homeFragment, "this$0");
        com.google.android.gms.internal.ads.w_2.c(androidx.lifecycle.t_2.a(homeFragment), null, new ShowNativeAdsOnlineCoroutine(homeFragment, null), 3);
        return kg.p_2.a;
    }
}
