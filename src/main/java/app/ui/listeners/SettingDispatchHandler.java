package app.ui.listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.editor.TextStickerFragment;
import app.events.ColorEvent;
import app.rename.AppInfoDialog;
import app.rename.AppInfoDialogClickListener;
import app.ui.binding.TabLabelsBinding;
import com.dorvetor.videomaker.fragment.home.SettingFragment;
import com.dorvetor.videomaker.model.TextTemplateInfo;
import com.dorvetor.videomaker.viewmodel.ExportVideoEffectViewModel;
import app.extensions.ContextExKt;

/**
 * Three callbacks in one class. kind 0 takes a SettingFragment with a View, kind 1 takes a
 * TextStickerFragment with a TextTemplateInfo, and any other kind takes an
 * ExportVideoEffectViewModel with a path string.
 */
public final class SettingDispatchHandler implements xg.l_2 {
    public final int kind;
    public final Object target;

    public SettingDispatchHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0:
                int i = SettingFragment.INITIAL_INDEX;
                SettingFragment settingFragment = (SettingFragment) this.target;
                yg.j_2.f(settingFragment, "this$0");
                yg.j_2.f((View) obj, "it");
                // While the warning icon is shown, the click opens this app's store page instead
                // of the info dialog.
                if (settingFragment.showWarningIcon) {
                    Context context = settingFragment.l();
                    if (context != null) {
                        // The context must be a ContextWrapper, or this cast throws
                        // ClassCastException.
                        ContextWrapper wrapper = (ContextWrapper) context;
                        ContextExKt.openPlayStore(wrapper, wrapper.getPackageName());
                    }
                } else {
                    AppInfoDialog appInfoDialog = new AppInfoDialog(settingFragment.V(), android.R.style.Theme_Material_Light_Dialog);
                    TabLabelsBinding tabLabelsBinding = appInfoDialog.binding;
                    // A dialog without its binding throws here, before anything is shown.
                    if (tabLabelsBinding == null) {
                        yg.j_2.l("binding");
                        throw null;
                    }
                    // The version text is a fixed literal, not read from the package.
                    tabLabelsBinding.versionText.setText("2.1.19");
                    TabLabelsBinding tabLabelsBinding2 = appInfoDialog.binding;
                    if (tabLabelsBinding2 != null) {
                        tabLabelsBinding2.closeButton.setOnClickListener(new AppInfoDialogClickListener(appInfoDialog));
                        // The dialog is shown only after its close button is wired.
                        appInfoDialog.show();
                    } else {
                        yg.j_2.l("binding");
                        throw null;
                    }
                }
                return kg.p_2.a;
            case 1:
                int i2 = TextStickerFragment.INITIAL_INDEX;
                TextStickerFragment textStickerFragment = (TextStickerFragment) this.target;
                TextTemplateInfo info = (TextTemplateInfo) obj;
                yg.j_2.f(textStickerFragment, "this$0");
                yg.j_2.f(info, "it");
                // The chosen template is applied first, then a ColorEvent is posted.
                textStickerFragment.applyTemplate(info);
                ii.b_2.b().h(new ColorEvent(true));
                return kg.p_2.a;
            default:
                ExportVideoEffectViewModel exportVideoEffectViewModel = (ExportVideoEffectViewModel) this.target;
                String str2 = (String) obj;
                yg.j_2.f(exportVideoEffectViewModel, "this$0");
                yg.j_2.f(str2, "tempPathVideo");
                // The temporary video path is passed straight to processVideo.
                exportVideoEffectViewModel.processVideo(str2);
                return kg.p_2.a;
        }
    }
}
