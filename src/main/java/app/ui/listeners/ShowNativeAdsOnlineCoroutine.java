package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.fragment.home.HomeFragment;

import ads.NativeAdHelper;
import app.extensions.ViewExKt;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.TextOnlyBinding;

/**
 * Suspending body that replaces the local ad with a native ad loaded online. Premium status or a
 * visible local ad ends it early.
 */
@qg.e_2(c = "com.dorvetor.videomaker.fragment.home.HomeFragment$checkShowNativeAds$showNativeAdsOnline$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowNativeAdsOnlineCoroutine extends qg.i_2 implements xg.p_2 {
    public final HomeFragment fragment;

    public ShowNativeAdsOnlineCoroutine(HomeFragment homeFragment, og.d_2<? super ShowNativeAdsOnlineCoroutine> continuation) {
        super(2, (og.d_2) continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final og.d_2<kg.p_2> j(Object obj, og.d_2<?> continuation) {
        // Each launch gets a fresh instance bound to the same fragment.
        return (og.d_2<kg.p_2>) (og.d_2) new ShowNativeAdsOnlineCoroutine(this.fragment, (og.d_2) continuation);
    }

    @Override
    public final Object o(Object obj, Object obj2) {
        return ((ShowNativeAdsOnlineCoroutine) (Object) j(obj, (og.d_2) obj2)).u(kg.p_2.a);
    }

    @Override
    public final Object u(Object obj) {
        kg.j_2.b(obj);
        HomeFragment homeFragment = this.fragment;
        // Premium users see no ads, so nothing is hidden or loaded.
        if (homeFragment.getConfigApp().isPremium()) {
            return kg.p_2.a;
        }
        // Leave the local ad in place while it is visible
        FragmentHomeBinding homeBinding = homeFragment.binding;
        if (homeBinding != null) {
            p2.a_2 viewBinding = homeBinding.adsLocal;
            if (viewBinding != null) {
                View root = viewBinding.c();
                // 0 is View.VISIBLE.
                if (root.getVisibility() == 0) {
                    return kg.p_2.a;
                }
            }
        }
        FragmentHomeBinding homeBinding2 = homeFragment.binding;
        // Reached when the local ad is missing or not visible. With no binding here, no ad is
        // loaded.
        if (homeBinding2 != null) {
            TextOnlyBinding textOnlyBinding = homeBinding2.adsLocal;
            yg.j_2.e(textOnlyBinding, "adsLocal");
            ViewExKt.hideRoot(textOnlyBinding);
            NativeAdHelper companion = NativeAdHelper.Companion.instance;
            FrameLayout frameLayout = homeBinding2.adContainerView;
            yg.j_2.e(frameLayout, "adContainerView");
            companion.loadNativeAd(frameLayout, null);
        }
        return kg.p_2.a;
    }
}
