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

// [not in the build yet] import app.ui.binding.EffectVideoBinding;
import com.dorvetor.videomaker.R;
// [not in the build yet] import com.dorvetor.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
// [not in the build yet] import com.dorvetor.videomaker.model.StickerInfo;
// [not in the build yet] import com.dorvetor.videomaker.ui.customview.StickerView;
// [not in the build yet] import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

/**
 * Type 0 adds a sticker to EffectVideoActivity. Type 1 handles a settings click. Any other type
 * forwards export progress.
 */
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
// [not in the build yet]                 EffectVideoActivity activity = (EffectVideoActivity) target;
// [not in the build yet]                 Pair pair = (Pair) obj;
// [not in the build yet]                 int i = EffectVideoActivity.DEFAULT_POSITION;
// [not in the build yet]                 Intrinsics.checkNotNullParameter(activity, "this$0");
// [not in the build yet]                 // The argument must be non-null. Its two parts are cast to Bitmap and StickerInfo.
// [not in the build yet]                 Intrinsics.checkNotNull(pair);
// [not in the build yet]                 StickerView stickerView = new StickerView(activity, null);
// [not in the build yet]                 Bitmap bitmap = (Bitmap) pair.getSecond();
// [not in the build yet]                 ViewBinding viewBinding = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding);
// [not in the build yet]                 int width = ((EffectVideoBinding) viewBinding).videoContainer.getWidth();
// [not in the build yet]                 ViewBinding viewBinding2 = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding2);
// [not in the build yet]                 // Fits the bitmap to the container's current size. Before layout, the width and
// [not in the build yet]                 // height are both 0.
// [not in the build yet]                 stickerView.setBitmapFitted(bitmap, width, ((EffectVideoBinding) viewBinding2).videoContainer.getHeight());
// [not in the build yet]                 StickerInfo stickerInfo = (StickerInfo) pair.getFirst();
// [not in the build yet]                 // The view id comes from the sticker info, and selectSticker uses the same id, so
// [not in the build yet]                 // ids should not repeat within the container.
// [not in the build yet]                 stickerView.setId(stickerInfo.getId());
// [not in the build yet]                 stickerView.setEnabled(true);
// [not in the build yet]                 ViewBinding viewBinding3 = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding3);
// [not in the build yet]                 int width2 = ((EffectVideoBinding) viewBinding3).videoContainer.getWidth();
// [not in the build yet]                 ViewBinding viewBinding4 = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding4);
// [not in the build yet]                 int height = ((EffectVideoBinding) viewBinding4).videoContainer.getHeight();
// [not in the build yet]                 // Stores the container size after fitting and redraws, so the view's bounds match
// [not in the build yet]                 // the container.
// [not in the build yet]                 stickerView.mWidth = width2;
// [not in the build yet]                 stickerView.mHeight = height;
// [not in the build yet]                 stickerView.invalidate();
// [not in the build yet]                 ViewBinding viewBinding5 = activity.binding;
// [not in the build yet]                 Intrinsics.checkNotNull(viewBinding5);
// [not in the build yet]                 ((EffectVideoBinding) viewBinding5).stickerContainer.addView(stickerView);
// [not in the build yet]                 // The listener is attached after the view is added, and then the new sticker
// [not in the build yet]                 // becomes the selected one.
// [not in the build yet]                 stickerView.setOperationListener(new StickerEventCallbacks(activity, pair));
// [not in the build yet]                 activity.getViewModel().selectSticker(stickerView.getId());
                return unit;
            case 1:
                SettingFragment fragment = (SettingFragment) target;
                View it = (View) obj;
                int i2 = SettingFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // A detached fragment has no context. That case counts as having no WebView and
                // falls back to the browser intent.
                Context context = fragment.getContext();
                PackageManager packageManager;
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
// [not in the build yet]                 ExportVideoEffectViewModel viewModel = (ExportVideoEffectViewModel) target;
// [not in the build yet]                 // Progress arrives as a Double and is converted with roundToInt, because the view
// [not in the build yet]                 // model takes an int.
// [not in the build yet]                 double doubleValue = ((Double) obj).doubleValue();
// [not in the build yet]                 Intrinsics.checkNotNullParameter(viewModel, "this$0");
// [not in the build yet]                 viewModel.updateProgress(MathKt.roundToInt(doubleValue));
                return unit;
        }
    }
}
