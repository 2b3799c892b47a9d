/*
 * One-argument callback whose behaviour is picked by classId. 0 receives a VideoQuality, stores it
 * in the slideshow view model's quality flow and writes its ordinal to app config. Any other value
 * receives a font name, applies it to the font screen's text sticker data and asks the sticker
 * view model to reload the text preview. The argument type must match the case: a VideoQuality for
 * 0 and a String otherwise.
 */
package app.callbacks;

import config.AppConfig;
import enums.VideoQuality;
import app.editor.FontFragment;

import com.dorvetor.videomaker.activity.EditSlideshowActivity;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.EditSlideshowViewModel;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EditSlideshowValueHandler implements Function1 {
    public final int classId;
    public final Object target;

    public EditSlideshowValueHandler(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int TOOL_START_INDEX;
        int DEFAULT_FONT_VALUE;
        switch (this.classId) {
            case 0:
                EditSlideshowActivity this$0 = (EditSlideshowActivity) this.target;
                VideoQuality newQuality = (VideoQuality) obj;
                TOOL_START_INDEX = EditSlideshowActivity.TOOL_START_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(newQuality, "newQuality");
                EditSlideshowViewModel editViewModel = this$0.getViewModel();
                // The quality is stored twice. The flow is read by the screen, and the ordinal
                // goes into app config under delegated property index 3, the same slot the export
                // handler writes.
                editViewModel.videoQuality.setValue(newQuality);
                int ordinal = newQuality.ordinal();
                AppConfig appConfig = editViewModel.appConfig;
                appConfig.getClass();
                KProperty<Object>[] kPropertyArr = AppConfig.delegatedProperties;

                appConfig.qualityDelegate.setValue(appConfig, kPropertyArr[3], Integer.valueOf(ordinal));

                return Unit.INSTANCE;
            default:
                FontFragment this$02 = (FontFragment) this.target;
                String font = (String) obj;
                DEFAULT_FONT_VALUE = FontFragment.DEFAULT_FONT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(font, "it");
                TextStickerData textStickerData = this$02.textStickerData;
                // Null text sticker data skips the font change, but the preview is still reloaded.
                if (textStickerData != null) {
                    textStickerData.setFont(font);
                }
                StickerViewModel stickerViewModel = this$02.stickerViewModel;
                if (stickerViewModel != null) {
                    stickerViewModel.loadPreviewStickerText();
                    return Unit.INSTANCE;
                }
                // Reached only when stickerViewModel was never assigned; the call throws, so the
                // throw null after it does not run.
                Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                throw null;
        }
    }
}
