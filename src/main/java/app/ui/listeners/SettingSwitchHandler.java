package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
// [not in the build yet] import org.greenrobot.eventbus.EventBus;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

// [not in the build yet] import app.adapter.TextTemplateAdapter;
import app.billing.jobs.RestorePurchasedJob;
// [not in the build yet] import app.editor.TextStickerFragment;
// [not in the build yet] import app.events.ColorEvent;
import app.videoedit.BaseBindingFragment;
import com.dorvetor.videomaker.billing.InAppPurchasedViewModel;
import com.dorvetor.videomaker.fragment.home.SettingFragment;

/**
 * kind 0 expects a SettingFragment and restores purchases. Any other kind expects a
 * TextStickerFragment and clears its template. A wrong pairing fails the cast.
 */
public final class SettingSwitchHandler implements Function1 {
    public final int kind;
    public final BaseBindingFragment target;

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
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RestorePurchasedJob(viewModel, true));
                return Unit.INSTANCE;
            default:
// [not in the build yet]                 int i2 = TextStickerFragment.INITIAL_INDEX;
// [not in the build yet]                 TextStickerFragment textStickerFragment = (TextStickerFragment) this.target;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(textStickerFragment, "this$0");
// [not in the build yet]                 Intrinsics.checkNotNullParameter((View) obj, "it");
// [not in the build yet]                 // A null template applies none, and the adapter selection is reset below to match.
// [not in the build yet]                 textStickerFragment.applyTemplate(null);
// [not in the build yet]                 TextTemplateAdapter textTemplateAdapter = textStickerFragment.adapterTemplate;
// [not in the build yet]                 if (textTemplateAdapter != null) {
// [not in the build yet]                     // Clear the template selection
// [not in the build yet]                     textTemplateAdapter.selectedPosition = -1;
// [not in the build yet]                     // The adapter is refreshed before the ColorEvent is posted.
// [not in the build yet]                     textTemplateAdapter.notifyDataSetChanged();
// [not in the build yet]                     EventBus.getDefault().post(new ColorEvent(true));
// [not in the build yet]                     return Unit.INSTANCE;
// [not in the build yet]                 }
// [not in the build yet]                 // Reaching here ends in an exception, so adapterTemplate must be set before this
// [not in the build yet]                 // click.
// [not in the build yet]                 Intrinsics.throwUninitializedPropertyAccessException("adapterTemplate");
                throw null;
        }
    }
}
