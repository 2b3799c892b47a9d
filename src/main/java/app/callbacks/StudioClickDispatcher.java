/*
 * One Kotlin one-argument callback for two screens, chosen by type. Type 0 receives a click in
 * MyStudioActivity, finds the album-list fragment matching the current main page, starts its
 * action mode if none is active and refreshes its selection title. Any other type receives a click
 * in a DurationStickerFragment, clears the pending sticker and dispatches a back press. Both
 * branches throw UninitializedPropertyAccessException when the late-initialised field they need is
 * unset.
 */
package app.callbacks;

import adapter.StudioPagerAdapter;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.viewbinding.ViewBinding;

import app.mediapicker.BaseMediaListFragment;
import app.sticker.DurationStickerFragment;
import app.ui.binding.OverlayBinding;
import com.dorvetor.videomaker.activity.MyStudioActivity;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StudioClickDispatcher implements Function1 {
    public final int type;
    public final Object target;

    public StudioClickDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseMediaListFragment baseMediaListFragment;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 0:
                MyStudioActivity activity = (MyStudioActivity) target;
                View it = (View) obj;
                int i = MyStudioActivity.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                // Page 0 of the main pager maps to page 0 of the album pager; any other page, e.g.
                // 2, maps to page 1.
                if (((OverlayBinding) viewBinding).viewPager.getCurrentItem() == 0) {
                    StudioPagerAdapter pagerAdapter = activity.pagerAdapter;
                    // The Kotlin helper throws for an unset pagerAdapter, so the throw null after
                    // it is never reached.
                    if (pagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    ViewBinding viewBinding2 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    baseMediaListFragment = (BaseMediaListFragment) pagerAdapter.instantiateItem(((OverlayBinding) viewBinding2).viewPagerMyAlbum, 0);
                    // Action mode is started only once; a later click while it is active just
                    // refreshes the title.
                    if (baseMediaListFragment.actionMode == null) {
                        // The fragment is passed as its own ActionMode callback.
                        baseMediaListFragment.actionMode = baseMediaListFragment.requireActivity().startActionMode(baseMediaListFragment);
                    }
                } else {
                    StudioPagerAdapter pagerAdapter = activity.pagerAdapter;
                    if (pagerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                        throw null;
                    }
                    ViewBinding viewBinding3 = activity.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    baseMediaListFragment = (BaseMediaListFragment) pagerAdapter.instantiateItem(((OverlayBinding) viewBinding3).viewPagerMyAlbum, 1);
                    if (baseMediaListFragment.actionMode == null) {
                        baseMediaListFragment.actionMode = baseMediaListFragment.requireActivity().startActionMode(baseMediaListFragment);
                    }
                }
                // Runs for both pages, so the title reflects the selection whichever fragment was
                // chosen.
                baseMediaListFragment.updateSelectionTitle();
                return unit;
            default:
                DurationStickerFragment fragment = (DurationStickerFragment) target;
                View it2 = (View) obj;
                int i2 = DurationStickerFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                StickerViewModel stickerViewModel = fragment.stickerViewModel;
                if (stickerViewModel != null) {
                    // The pending sticker is cleared first, then back is dispatched.
                    stickerViewModel.clearPendingSticker();
                    ComponentActivity componentActivity = fragment.getActivity();
                    // A detached fragment has no activity, so only the clearing happens.
                    if (componentActivity != null) {
                        OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
                        if (dispatcher != null) {
                            dispatcher.onBackPressed();
                        }
                    }
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                throw null;
        }
    }
}
