/*
 * One Kotlin one-argument callback serving two targets, chosen by type. Type 0 receives the
 * clicked View for an ExportAudioActivity and shares the export to one fixed app package. Any
 * other type receives a millisecond-style Long for an EditMusicBottomFragment and writes it,
 * formatted by MiscUtils.formatDuration, into the start-time label. The target must match the
 * class its type expects, or the cast throws.
 */
package app.callbacks;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.media.MiscUtils;
import app.ui.binding.BottomSheetEditMusicBinding;
import com.dorvetor.videomaker.activity.ExportAudioActivity;
import editmusic.EditMusicBottomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareDispatcher implements Function1 {
    public final int type;
    public final Object target;

    public ShareDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 0:
                ExportAudioActivity activity = (ExportAudioActivity) target;
                View it = (View) obj;
                int i = ExportAudioActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The package name restricts the share to that single app.
                ExportAudioActivity.shareToPackage(activity, "com.twitter.android");
                return unit;
            default:
                EditMusicBottomFragment fragment = (EditMusicBottomFragment) target;
                long longValue = ((Long) obj).longValue();
                ViewBinding viewBinding = fragment.binding;
                // The binding must be present, so this callback may only fire while the fragment's
                // view exists.
                Intrinsics.checkNotNull(viewBinding);
                BottomSheetEditMusicBinding bottomSheetEditMusicBinding = (BottomSheetEditMusicBinding) viewBinding;
                // Start label only; ValueDispatcher's type 2 fills the matching end label the same
                // way.
                bottomSheetEditMusicBinding.tvStartTime.setText(MiscUtils.formatDuration(longValue));
                return unit;
        }
    }
}
