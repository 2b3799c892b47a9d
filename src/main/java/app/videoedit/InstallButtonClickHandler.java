package app.videoedit;

import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.videomaker.R;

import app.extensions.ContextExKt;
import app.extensions.ViewExKt;

import kg.p_2;

import xg.l_2;

import yg.j_2;

/**
 * On click, opens the store listing for a package name. The name is read from a string resource
 * through the banner container view.
 */
public final class InstallButtonClickHandler implements l_2 {
    public final FrameLayout bannerContainer;
    public final BaseActivity host;

    public InstallButtonClickHandler(FrameLayout bannerContainer, BaseActivity host) {
        this.host = host;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public final Object b(Object obj) {
        View it = (View) obj;
        BaseActivity activity = this.host;
        j_2.f(activity, "this$0");
        FrameLayout frameLayout = this.bannerContainer;
        j_2.f(frameLayout, "$this_apply");
        j_2.f(it, "it");
        ContextExKt.openPlayStore(activity, ViewExKt.getStringRes(frameLayout, R.string.package_name_photo));
        return p_2.a;
    }
}
