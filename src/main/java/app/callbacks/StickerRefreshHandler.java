/*
 * One-argument callback with two branches chosen by an integer kind. Kind 0 takes a pair of
 * sticker info and bitmap and puts the bitmap into each matching sticker view of the effect
 * screen, passing true to setBitmapScaled. Any other kind receives an app-update result and shows
 * or hides the warning icon on the settings screen.
 */
package app.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.ui.customview.TextWithIconView2;

import kotlin.Pair;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.EffectVideoBinding;
import app.ui.binding.SettingBinding;

public final class StickerRefreshHandler implements Function1 {
    public final int kind;
    public final Object target;

    public StickerRefreshHandler(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
                EffectVideoActivity activity = (EffectVideoActivity) obj2;
                Pair pair = (Pair) obj;
                int defaultPosition = EffectVideoActivity.DEFAULT_POSITION;
                // Children are matched on view id against this sticker id, and every match is
                // updated, not just the first.
                int id = ((StickerInfo) pair.getFirst()).getId();
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ViewGroup viewGroup = ((EffectVideoBinding) viewBinding).stickerContainer;
                int index = 0;
                while (index < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(index);
                    if (childAt != null) {
                        if (childAt.getId() == id) {
                            Object second = pair.getSecond();
                            Log.e("dbg2222222", "observer: " + second);
                            ((StickerView) childAt).setBitmapScaled((Bitmap) second, true);
                        }
                        index++;
                    } else {
                        // Reached only if getChildAt returns null for an index below the child
                        // count.
                        throw new IndexOutOfBoundsException();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SettingFragment fragment = (SettingFragment) obj2;
                AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
                int initialIndex = SettingFragment.INITIAL_INDEX;
                boolean updateAvailable = false;
                // Only availability code 2 turns the icon on; every other code turns it off.
                if (updateInfo.updateAvailability() == 2) {
                    updateAvailable = true;
                }
                // The flag is stored on the fragment even when the binding is null. The view is
                // changed only when both the binding and its warning view exist.
                fragment.showWarningIcon = updateAvailable;
                SettingBinding settingBinding = fragment.binding;
                if (settingBinding != null) {
                    TextWithIconView2 textWithIconView2 = settingBinding.warningView;
                    if (textWithIconView2 != null) {
                        textWithIconView2.setShowWarningIcon(updateAvailable);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
