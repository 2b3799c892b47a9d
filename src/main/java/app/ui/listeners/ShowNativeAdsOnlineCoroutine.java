/*
 * Shows a native ad in the home screen's ad container unless the user is premium or the local ad
 * view is already visible. create builds a fresh instance for each start, and invoke runs that
 * instance's invokeSuspend. invokeSuspend has no suspension points, so it finishes on its first
 * resume. If the fragment's binding is null, no ad is shown.
 */
package app.ui.listeners;

import androidx.viewbinding.ViewBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.fragment.home.HomeFragment;

import ads.NativeAdHelper;
import app.extensions.ViewExKt;
import com.dorvetor.videomaker.databinding.FragmentHomeBinding;
import app.ui.binding.TextOnlyBinding;

@DebugMetadata(c = "com.dorvetor.videomaker.fragment.home.HomeFragment$checkShowNativeAds$showNativeAdsOnline$1", f = "HomeFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowNativeAdsOnlineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;

    // The arity 2 given to SuspendLambda matches the two-argument invoke of Function2.
    public ShowNativeAdsOnlineCoroutine(HomeFragment homeFragment, Continuation<? super ShowNativeAdsOnlineCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = homeFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance, bound to the same fragment and to the caller's
        // completion continuation.
        return (Continuation<Unit>) (Continuation) new ShowNativeAdsOnlineCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowNativeAdsOnlineCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        // Premium users return here, before any view is touched, so no native ad is shown to them.
        if (homeFragment.getConfigApp().isPremium()) {
            return Unit.INSTANCE;
        }
        // Leave the local ad in place while it is visible
        FragmentHomeBinding homeBinding = homeFragment.binding;
        if (homeBinding != null) {
            ViewBinding viewBinding = homeBinding.adsLocal;
            if (viewBinding != null) {
                View root = viewBinding.getRoot();
                // 0 is View.VISIBLE. Any other visibility falls through, and the local ad is
                // replaced by the native ad.
                if (root.getVisibility() == 0) {
                    return Unit.INSTANCE;
                }
            }
        }
        FragmentHomeBinding homeBinding2 = homeFragment.binding;
        if (homeBinding2 != null) {
            TextOnlyBinding textOnlyBinding = homeBinding2.adsLocal;
            Intrinsics.checkNotNullExpressionValue(textOnlyBinding, "adsLocal");
            // The local ad is hidden before the native ad is requested, so the two are not on
            // screen together.
            ViewExKt.hideRoot(textOnlyBinding);
            NativeAdHelper companion = NativeAdHelper.SingletonHolder.INSTANCE;
            FrameLayout frameLayout = homeBinding2.adContainerView;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainerView");
            // The singleton helper fills adContainerView, and null is passed as its second
            // argument.
            companion.show(frameLayout, null);
        }
        return Unit.INSTANCE;
    }
}
