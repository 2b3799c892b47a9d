/*
 * Builds a local banner when invoked as a no-argument Kotlin function. It inflates the
 * ad_banner_local layout, wires its btnInstall text view to an InstallButtonClickHandler through a
 * debounced click listener, and then attaches the view to the container with
 * BaseActivity.attachViewToLayout.
 */
package app.videoedit;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvetor.videomaker.R;

import kotlin.Unit;

import app.media.ViewExtensionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdInflater implements Function0 {
    public final FrameLayout bannerContainer;
    public final BaseActivity host;

    public BannerAdInflater(FrameLayout bannerContainer, BaseActivity host) {
        this.bannerContainer = bannerContainer;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FrameLayout frameLayout = this.bannerContainer;
        if (frameLayout != null) {
            // The layout is inflated with no parent, so root attributes that need a parent's
            // layout params are not applied at this point.
            View inflate = activity.getLayoutInflater().inflate(R.layout.ad_banner_local, null);
            TextView textView = (TextView) inflate.findViewById(R.id.btnInstall);
            // A layout without btnInstall is still attached, just without click handling.
            if (textView != null) {
                ViewExtensionsKt.setDebouncedClickListener(textView, new InstallButtonClickHandler(frameLayout, activity));
            }
            BaseActivity.attachViewToLayout(inflate, frameLayout, activity);
        }
        return Unit.INSTANCE;
    }
}
