/*
 * Click callback on the settings screen that opens the app's own store listing. It passes the
 * context's package name as the id to openPlayStore.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.dorvetor.videomaker.fragment.home.SettingFragment;

import app.extensions.ContextExKt;

public final class RateAppClickHandler implements Function1 {
    public final SettingFragment fragment;

    public RateAppClickHandler(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = SettingFragment.INITIAL_INDEX;
        SettingFragment settingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Context context = settingFragment.getContext();
        if (context != null) {
            // The cast requires the fragment's context to be a ContextWrapper. A detached fragment
            // has a null context, and then the click is ignored.
            ContextWrapper wrapper = (ContextWrapper) context;
            ContextExKt.openPlayStore(wrapper, wrapper.getPackageName());
        }
        return Unit.INSTANCE;
    }
}
