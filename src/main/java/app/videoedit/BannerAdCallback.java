/*
 * Receives a loaded ad view as a Kotlin one-argument function and places it in the banner
 * container through BaseActivity.attachViewToLayout.
 */
package app.videoedit;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdCallback implements Function1 {
    public final FrameLayout bannerContainer;
    public final BaseActivity host;

    public BannerAdCallback(FrameLayout bannerContainer, BaseActivity host) {
        this.bannerContainer = bannerContainer;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        BaseActivity activity = this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(view, "adView");
        FrameLayout frameLayout = this.bannerContainer;
        // With a null container the view is not attached, but Unit is still returned, so the
        // caller sees a normal completion.
        if (frameLayout != null) {
            BaseActivity.attachViewToLayout(view, frameLayout, activity);
        }
        return Unit.INSTANCE;
    }
}
