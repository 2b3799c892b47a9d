/*
 * Runs as a no-argument callback. When invoked, it starts ShowNativeAdsOnlineCoroutine in the home
 * fragment's lifecycle scope and returns Unit at once. The coroutine decides whether a native ad
 * is actually shown.
 */
package app.ui.listeners;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

import com.dorvetor.videomaker.fragment.home.HomeFragment;

public final class CheckNativeAdsAction implements Function0<Unit> {
    public final HomeFragment fragment;

    public CheckNativeAdsAction(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final Unit invoke() {
        int i = HomeFragment.DEFAULT_INT;
        HomeFragment homeFragment = this.fragment;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The coroutine is launched in the fragment's lifecycle scope, so it is cancelled when
        // that lifecycle is destroyed. The null continuation is replaced when the coroutine
        // machinery calls create.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowNativeAdsOnlineCoroutine(homeFragment, null));
        return Unit.INSTANCE;
    }
}
