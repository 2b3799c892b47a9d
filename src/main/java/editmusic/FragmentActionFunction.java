/*
 * A Function0 shared by two fragments, chosen by kind. Kind 0 records in PopularMusicFragment's
 * AppConfig that an ad has been shown; any other kind passes FilterCategoryFragment's
 * useDefaultThumb value to its onFilterChanged callback.
 */
package editmusic;

import androidx.fragment.app.Fragment;

import config.AppConfig;
import app.filter.ui.FilterCategoryFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FragmentActionFunction implements Function0 {
    public final int kind;
    /**
     * Must be a PopularMusicFragment for kind 0 and a FilterCategoryFragment otherwise; the casts
     * in invoke throw if not.
     */
    public final Fragment fragment;

    public FragmentActionFunction(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                PopularMusicFragment fragment2 = (PopularMusicFragment) fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                AppConfig appConfig = fragment2.configApp;
                if (appConfig != null) {
                    appConfig.setAdShown(true);
                    return Unit.INSTANCE;
                }
                // When configApp is unset, this throws UninitializedPropertyAccessException
                // instead of returning.
                Intrinsics.throwUninitializedPropertyAccessException("configApp");
                throw null;
            }
            default: {
                FilterCategoryFragment fragment3 = (FilterCategoryFragment) fragment;
                FilterCategoryFragment.Companion companion = FilterCategoryFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Boolean useDefaultThumb = fragment3.useDefaultThumb;
                // useDefaultThumb is a boxed Boolean passed as it is, so a null value reaches the
                // callback unchanged.
                fragment3.onFilterChanged.invoke(useDefaultThumb);
                return Unit.INSTANCE;
            }
        }
    }
}
