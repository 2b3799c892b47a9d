/*
 * Click action for the local banner's install button. It reads the package_name_photo string
 * through the container view and passes it, with the host activity, to ContextExKt.openPlayStore.
 */
package app.videoedit;

import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.R;

import app.extensions.ContextExKt;
import app.extensions.ViewExKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class InstallButtonClickHandler implements Function1 {
    public final FrameLayout bannerContainer;
    public final BaseActivity host;

    public InstallButtonClickHandler(FrameLayout bannerContainer, BaseActivity host) {
        this.host = host;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        BaseActivity activity = this.host;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FrameLayout frameLayout = this.bannerContainer;
        Intrinsics.checkNotNullParameter(frameLayout, "$this_apply");
        Intrinsics.checkNotNullParameter(it, "it");
        // The package name comes from a string resource read through the container view, so the
        // click needs only the view and host it was built with.
        ContextExKt.openPlayStore(activity, ViewExKt.getStringRes(frameLayout, R.string.package_name_photo));
        return Unit.INSTANCE;
    }
}
