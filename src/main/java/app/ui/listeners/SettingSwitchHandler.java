/*
 * One-argument click callback that switches on kind. Kind 0 restores purchases through the
 * settings screen's billing view model on an IO coroutine. Any other value clears the applied text
 * template in the sticker editor along with the template list's selection. The target is typed
 * only as BaseBindingFragment and cast inside each branch, so each kind must be built with the
 * matching fragment.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.greenrobot.eventbus.EventBus;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.adapter.TextTemplateAdapter;
import app.billing.jobs.RestorePurchasedJob;
import app.editor.TextStickerFragment;
import app.event.ColorEvent;
import app.videoedit.BaseBindingFragment;
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel;
import com.dorvetor.videomaker.fragment.home.SettingFragment;

public final class SettingSwitchHandler implements Function1 {
    public final int kind;
    public final BaseBindingFragment target;

    /**
     * The fragment comes first and the kind second, the reverse of the order
     * SettingDispatchHandler takes.
     */
    public SettingSwitchHandler(BaseBindingFragment baseBindingFragment, int i) {
        this.kind = i;
        this.target = baseBindingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = SettingFragment.INITIAL_INDEX;
                SettingFragment settingFragment = (SettingFragment) this.target;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                InAppPurchasedViewModel viewModel = settingFragment.getViewModel();
                // The job runs in the view model's scope, so it is cancelled when the view model
                // is cleared. Dispatchers.IO keeps the restore off the main thread, and the true
                // flag is passed to RestorePurchasedJob unchanged.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestorePurchasedJob(viewModel, true));
                return Unit.INSTANCE;
            default:
                int i2 = TextStickerFragment.INITIAL_INDEX;
                TextStickerFragment textStickerFragment = (TextStickerFragment) this.target;
                Intrinsics.checkNotNullParameter(textStickerFragment, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                textStickerFragment.applyTemplate(null);
                TextTemplateAdapter textTemplateAdapter = textStickerFragment.adapterTemplate;
                if (textTemplateAdapter != null) {
                    // Clear the template selection
                    textTemplateAdapter.selectedPosition = -1;
                    textTemplateAdapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new ColorEvent(true));
                    return Unit.INSTANCE;
                }
                // This is reached only when adapterTemplate was never set, and it always throws.
                Intrinsics.throwUninitializedPropertyAccessException("adapterTemplate");
                throw null;
        }
    }
}
