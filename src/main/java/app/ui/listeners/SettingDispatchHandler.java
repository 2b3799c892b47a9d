/*
 * One-argument callback routed by kind. Kind 0 handles a settings click, kind 1 applies a chosen
 * text template in the sticker editor, and any other value hands a temporary video path to the
 * effect export view model. The target is stored untyped and cast inside each branch, so kind and
 * target must be paired correctly at construction. Every branch that completes returns Unit.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.editor.TextStickerFragment;
import app.event.ColorEvent;
import app.rename.AppInfoDialog;
import app.rename.AppInfoDialogClickListener;
import app.ui.binding.TabLabelsBinding;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.model.TextTemplateInfo;
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import app.extensions.ContextExKt;

public final class SettingDispatchHandler implements Function1 {
    public final int kind;
    public final Object target;

    public SettingDispatchHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i = SettingFragment.INITIAL_INDEX;
                SettingFragment settingFragment = (SettingFragment) this.target;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // When showWarningIcon is set, the click opens the store listing instead of the
                // app info dialog. Both paths use the fragment's own package name.
                if (settingFragment.showWarningIcon) {
                    Context context = settingFragment.getContext();
                    if (context != null) {
                        ContextWrapper wrapper = (ContextWrapper) context;
                        ContextExKt.openPlayStore(wrapper, wrapper.getPackageName());
                    }
                } else {
                    AppInfoDialog appInfoDialog = new AppInfoDialog(settingFragment.requireContext(), android.R.style.Theme_Material_Light_Dialog);
                    TabLabelsBinding tabLabelsBinding = appInfoDialog.binding;
                    // throwUninitializedPropertyAccessException always throws, naming binding, so
                    // the throw null after it never runs. The same holds for the second check
                    // below.
                    if (tabLabelsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The second label shows a fixed version string taken from this code, not one
                    // read from the package at runtime.
                    tabLabelsBinding.second.setText("2.1.19");
                    TabLabelsBinding tabLabelsBinding2 = appInfoDialog.binding;
                    if (tabLabelsBinding2 != null) {
                        // The click listener on the first label receives the dialog itself. show
                        // is called only after both labels have been set up.
                        tabLabelsBinding2.first.setOnClickListener(new AppInfoDialogClickListener(appInfoDialog));
                        appInfoDialog.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                int i2 = TextStickerFragment.INITIAL_INDEX;
                TextStickerFragment textStickerFragment = (TextStickerFragment) this.target;
                TextTemplateInfo info = (TextTemplateInfo) obj;
                Intrinsics.checkNotNullParameter(textStickerFragment, "this$0");
                Intrinsics.checkNotNullParameter(info, "it");
                // The ColorEvent is posted only after applyTemplate returns, so it is sent once
                // the fragment already holds the chosen template.
                textStickerFragment.applyTemplate(info);
                EventBus.getDefault().post(new ColorEvent(true));
                return Unit.INSTANCE;
            default:
                ExportVideoEffectViewModel exportVideoEffectViewModel = (ExportVideoEffectViewModel) this.target;
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(exportVideoEffectViewModel, "this$0");
                Intrinsics.checkNotNullParameter(str2, "tempPathVideo");
                // The temporary path is passed on unchanged. A null path throws just above, before
                // processVideo is reached.
                exportVideoEffectViewModel.processVideo(str2);
                return Unit.INSTANCE;
        }
    }
}
