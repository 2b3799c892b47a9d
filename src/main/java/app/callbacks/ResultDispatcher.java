/*
 * One Kotlin one-argument callback serving three targets, chosen by type. Type 0 takes a Pair of
 * StickerInfo and Bitmap for an EffectVideoActivity and builds a StickerView sized to the video
 * container, adds it to the sticker container and selects it in the view model. Type 1 takes the
 * clicked View for a SettingFragment and opens the policy screen in the app or in a browser. Any
 * other type takes a Double for an ExportVideoEffectViewModel and reports it as rounded progress.
 * The target must be the class its type expects, and the argument the matching type, or a
 * ClassCastException follows.
 */
package app.callbacks;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.EffectVideoBinding;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.StickerView;
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class ResultDispatcher implements Function1 {
    public final int type;
    public final Object target;

    public ResultDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.type) {
            case 0:
                EffectVideoActivity activity = (EffectVideoActivity) target;
                Pair pair = (Pair) obj;
                int i = EffectVideoActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNull(pair);
                // Built with a null attribute set since the view is created in code, not inflated.
                StickerView stickerView = new StickerView(activity, null);
                Bitmap bitmap = (Bitmap) pair.getSecond();
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                int width = ((EffectVideoBinding) viewBinding).videoContainer.getWidth();
                ViewBinding viewBinding2 = activity.binding;
                Intrinsics.checkNotNull(viewBinding2);
                // Sizes are read from the container now, so before layout both read as 0.
                stickerView.setBitmapFitted(bitmap, width, ((EffectVideoBinding) viewBinding2).videoContainer.getHeight());
                StickerInfo stickerInfo = (StickerInfo) pair.getFirst();
                // Uses the sticker's own id as the view id, so selectSticker below receives the
                // sticker id.
                stickerView.setId(stickerInfo.getId());
                stickerView.setEnabled(true);
                ViewBinding viewBinding3 = activity.binding;
                Intrinsics.checkNotNull(viewBinding3);
                int width2 = ((EffectVideoBinding) viewBinding3).videoContainer.getWidth();
                ViewBinding viewBinding4 = activity.binding;
                Intrinsics.checkNotNull(viewBinding4);
                int height = ((EffectVideoBinding) viewBinding4).videoContainer.getHeight();
                // The size fields are assigned directly and invalidate() requests a redraw that
                // uses them.
                stickerView.mWidth = width2;
                stickerView.mHeight = height;
                stickerView.invalidate();
                ViewBinding viewBinding5 = activity.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((EffectVideoBinding) viewBinding5).stickerContainer.addView(stickerView);
                // The listener receives both the activity and the pair, so later sticker events
                // have the sticker info at hand.
                stickerView.setOperationListener(new StickerEventCallbacks(activity, pair));
                activity.getViewModel().selectSticker(stickerView.getId());
                return unit;
            case 1:
                SettingFragment fragment = (SettingFragment) target;
                View it = (View) obj;
                int i2 = SettingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = fragment.getContext();
                PackageManager packageManager;
                // A fragment with no context yields a null manager, which sends it to the browser
                // branch.
                if (context != null) {
                    packageManager = context.getPackageManager();
                } else {
                    packageManager = null;
                }
                // Shows the policy in-app when a WebView is available, otherwise in the browser
                if (packageManager != null && packageManager.hasSystemFeature("android.software.webview")) {
                    Navigation.findNavController(it).navigate(R.id.action_settingFragment_to_policyFragment, null);
                } else {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
                }
                return unit;
            default:
                ExportVideoEffectViewModel viewModel = (ExportVideoEffectViewModel) target;
                double doubleValue = ((Double) obj).doubleValue();
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // roundToInt rounds halves up, e.g. 42.5 becomes 43 and 42.4 becomes 42; a NaN
                // value throws IllegalArgumentException.
                viewModel.updateProgress(MathKt.roundToInt(doubleValue));
                return unit;
        }
    }
}
