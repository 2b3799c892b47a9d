/*
 * Builds a two-page studio screen: a ViewPager with a videos page and an MP3 page, and two text
 * tabs above it. createBinding inflates the layout and checks that every required child exists.
 * initViews labels the tabs, creates the pager adapter with the two fragments in a fixed order,
 * attaches a page-change listener and loads a banner into the ad container. initListeners wires
 * the toolbar, the select text and both tabs; selectTab1 and selectTab2 swap the primary and
 * inactive styles between the tabs. onReady shows the shared interstitial, and onDestroy releases
 * the player held in exoPlayerVideo.
 */
package com.dorvetor.videomaker.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import adapter.StudioPagerAdapter;
import ads.InterstitialAd;
import app.callbacks.ActivityDeferredAction;
import app.callbacks.ComponentBaseActivity;
import app.callbacks.StudioClickDispatcher;
import app.callbacks.StudioClickListener;
import app.callbacks.StudioPageChangeListener;
import app.callbacks.StudioTabClickListener;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;

import app.ui.binding.OverlayBinding;
import app.ui.binding.TabTextsBinding;
import app.extensions.ViewExKt;
import kotlin.jvm.internal.Intrinsics;
import app.mediapicker.Mp3AlbumFragment;
import app.mediapicker.MyVideoFragment;
import player.ExoPlayerVideo;
import app.media.ViewExtensionsKt;

public final class MyStudioActivity extends ComponentBaseActivity {
    /** Constants the studio's tab and page handlers read. */
    public static final int DEFAULT_INDEX = 0;
    public static final int INITIAL_TAB = 0;
    public static final int DEFAULT_TAB = 0;

    /**
     * Must be assigned before onDestroy runs, because onDestroy releases it and throws if it is
     * still null.
     */
    public ExoPlayerVideo exoPlayerVideo;
    /**
     * Assigned in initViews before it is handed to the ViewPager; null until then.
     */
    public StudioPagerAdapter pagerAdapter;

    @Override
    public final ViewBinding createBinding() {
        // With a null parent and attachToRoot false, the inflated root comes back detached and is
        // wrapped as the binding's root.
        View inflate = getLayoutInflater().inflate(R.layout.activity_my_studio, null, false);
        // i always holds the ID of the view being looked up, so the exception below can name the
        // first one that is missing.
        int i = R.id.adContainerView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.headerTab;
            View findChildViewById = ViewBindings.findChildViewById(inflate, i);
            if (findChildViewById != null) {
                TabTextsBinding bind = TabTextsBinding.bind(findChildViewById);
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, i);
                if (toolbar != null) {
                    i = R.id.tvSelect;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        i = R.id.viewOverlay;
                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                        if (findChildViewById2 != null) {
                            i = R.id.viewPagerMyAlbum;
                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, i);
                            if (viewPager != null) {
                                // All six children were found; the root is cast to
                                // ConstraintLayout, so the layout's root element must be one.
                                return new OverlayBinding((ConstraintLayout) inflate, frameLayout, bind, toolbar, textView, findChildViewById2, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the ad container and header
        // tab exist but the toolbar does not, i is R.id.toolbar and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initListeners() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((OverlayBinding) viewBinding).toolbar.setNavigationOnClickListener(new StudioClickListener(this));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        TextView textView = ((OverlayBinding) viewBinding2).tvSelect;
        Intrinsics.checkNotNullExpressionValue(textView, "tvSelect");
        // Unlike the toolbar and tabs, tvSelect goes through
        // ViewExtensionsKt.setDebouncedClickListener rather than a plain setOnClickListener.
        ViewExtensionsKt.setDebouncedClickListener(textView, new StudioClickDispatcher(0, this));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((OverlayBinding) viewBinding3).tabTexts.tab1.setOnClickListener(new StudioTabClickListener(this));
        ViewBinding viewBinding4 = this.binding;
        // Page index 1 is Mp3AlbumFragment, the second fragment added in initViews, so the pager
        // and the tab styling agree.
        Intrinsics.checkNotNull(viewBinding4);
        ((OverlayBinding) viewBinding4).tabTexts.tab2.setOnClickListener(view -> {
            // Mirror of StudioTabClickListener for the MP3 page.
            ((OverlayBinding) this.binding).viewPagerMyAlbum.setCurrentItem(1);
            selectTab2();
        });
    }

    @Override
    public final void initViews() {
        setStatusBarColor2(R.color.primaryColor);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabTextsBinding tabTexts = ((OverlayBinding) viewBinding).tabTexts;
        // The tab labels use the same string resources as the page titles given to the adapter
        // below.
        String string = getString(R.string.videos);
        TextView textView = tabTexts.tab1;
        textView.setText(string);
        String string2 = getString(R.string.mp3);
        TextView textView2 = tabTexts.tab2;
        textView2.setText(string2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The order of the addFragment calls sets the page indices: 0 is the videos fragment and 1
        // is the MP3 fragment. The tab click handlers rely on this order.
        StudioPagerAdapter studioPagerAdapter = new StudioPagerAdapter(supportFragmentManager);
        MyVideoFragment myVideoFragment = new MyVideoFragment();
        String string3 = getString(R.string.videos);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        studioPagerAdapter.addFragment(myVideoFragment, string3);
        Mp3AlbumFragment mp3AlbumFragment = new Mp3AlbumFragment();
        String string4 = getString(R.string.mp3);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        studioPagerAdapter.addFragment(mp3AlbumFragment, string4);
        this.pagerAdapter = studioPagerAdapter;
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ViewPager viewPager = ((OverlayBinding) viewBinding2).viewPagerMyAlbum;
        StudioPagerAdapter studioPagerAdapter2 = this.pagerAdapter;
        // frameLayout stays null only if the binding is null; otherwise loadBannerAd gets the ad
        // container from the layout.
        FrameLayout frameLayout = null;
        if (studioPagerAdapter2 != null) {
            viewPager.setAdapter(studioPagerAdapter2);
            ViewBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((OverlayBinding) viewBinding3).viewPagerMyAlbum.addOnPageChangeListener(new StudioPageChangeListener(this));
            ViewBinding viewBinding4 = this.binding;
            if (viewBinding4 != null) {
                frameLayout = ((OverlayBinding) viewBinding4).adContainerView;
            }
            loadBannerAd(frameLayout);
            return;
        }
        // Reached only when pagerAdapter is null, which cannot happen right after the assignment
        // above.
        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
        throw null;
    }

    @Override
    public final void initFeatures() {
    }

    @Override
    public final void onReady() {
        // Uses the shared interstitial instance and passes it a deferred action built from this
        // activity and the code 1.
        InterstitialAd.SingletonHolder.INSTANCE.show(this, new ActivityDeferredAction(this, 1));
    }

    /**
     * The reverse of selectTab1: tab2 gets the primary style and tab1 the inactive one. Exactly
     * one tab looks selected after either call.
     */
    public final void selectTab2() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabTextsBinding tabTexts = ((OverlayBinding) viewBinding).tabTexts;
        TextView textView = tabTexts.tab1;
        Intrinsics.checkNotNullExpressionValue(textView, "txtTab1");
        ViewExKt.setInactiveButtonStyle(textView);
        TextView textView2 = tabTexts.tab2;
        Intrinsics.checkNotNullExpressionValue(textView2, "txtTab2");
        ViewExKt.setPrimaryButtonStyle(textView2);
    }

    public final void selectTab1() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TabTextsBinding tabTexts = ((OverlayBinding) viewBinding).tabTexts;
        TextView textView = tabTexts.tab1;
        Intrinsics.checkNotNullExpressionValue(textView, "txtTab1");
        ViewExKt.setPrimaryButtonStyle(textView);
        TextView textView2 = tabTexts.tab2;
        Intrinsics.checkNotNullExpressionValue(textView2, "txtTab2");
        ViewExKt.setInactiveButtonStyle(textView2);
    }

    @Override
    public final void onDestroy() {
        // The player is released before super.onDestroy. If the field was never set, the
        // uninitialized-property exception is thrown and super.onDestroy is not reached.
        ExoPlayerVideo exoPlayerVideo = this.exoPlayerVideo;
        if (exoPlayerVideo != null) {
            exoPlayerVideo.release();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayerVideo");
        throw null;
    }
}
