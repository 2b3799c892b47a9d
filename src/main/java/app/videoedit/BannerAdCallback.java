package app.videoedit;

import android.view.View;
import android.widget.FrameLayout;

import kg.p_2;

import xg.l_2;

import yg.j_2;

/**
 * Receives a ready ad view and places it in the banner container. If the container is null, the
 * view is dropped and nothing is attached.
 */
public final class BannerAdCallback implements l_2 {
    public final FrameLayout bannerContainer;
    public final BaseActivity host;

    public BannerAdCallback(FrameLayout bannerContainer, BaseActivity host) {
        this.bannerContainer = bannerContainer;
        this.host = host;
    }

    @Override
    public final Object b(Object obj) {
        View view = (View) obj;
        BaseActivity activity = this.host;
        j_2.f(activity, "this$0");
        j_2.f(view, "adView");
        FrameLayout frameLayout = this.bannerContainer;
        if (frameLayout != null) {
            BaseActivity.attachViewToLayout(view, frameLayout, activity);
        }
        return p_2.a;
    }
}
