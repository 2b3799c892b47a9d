/*
 * Coroutine body that reports the settings of a slideshow being exported as a series of named
 * events through ExportSlideShowViewModel.logEvent. Events go out in a fixed order: one transition
 * event per slide, the slideshow duration, the music, one event per image sticker or text
 * template, effect index and strength, frame and aspect ratio. Values come from slideShow and
 * dataSlideShowSave on the view model and are only read; nothing is written back.
 */
package app.audio;

import kotlin.coroutines.Continuation;
import com.dorvetor.videomaker.model.MusicItem;
import com.dorvetor.videomaker.model.SlideData;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.model.TextTemplateInfo;
import com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.Arrays;
import java.util.Iterator;

@DebugMetadata(c = "com.dorvetor.videomaker.viewmodel.ExportSlideShowViewModel$logEventFirebase$1", f = "ExportSlideShowViewModel.kt", l = {}, m = "invokeSuspend")
public final class LogExportEventsLambda extends SuspendLambda implements Function1<Object, Object> {

    public final ExportSlideShowViewModel viewModel;

    public LogExportEventsLambda(ExportSlideShowViewModel viewModel, Continuation<? super LogExportEventsLambda> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((LogExportEventsLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LogExportEventsLambda(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ExportSlideShowViewModel exportSlideShowViewModel = this.viewModel;
        if (!exportSlideShowViewModel.slideShow.slides.isEmpty()) {
            Iterator it = exportSlideShowViewModel.slideShow.slides.iterator();
            while (it.hasNext()) {
                // One event per slide, so a slideshow of five slides yields five transition_item
                // events, repeated ids included.
                ExportSlideShowViewModel.logEvent("transition_item", String.valueOf(((SlideData) it.next()).getTransitionID()));
            }
        }
        // The duration is sent as its string form, with no formatting applied.
        ExportSlideShowViewModel.logEvent("duration_item", String.valueOf(exportSlideShowViewModel.slideShow.duration));
        MusicItem musicItem = exportSlideShowViewModel.dataSlideShowSave.music;
        // Music is reported only when it is a local file or has a non-zero localized id; other
        // music produces no event.
        if (musicItem.isLocalFile() || musicItem.getLocalizedId() != 0) {
            ExportSlideShowViewModel.logEvent("music_item", musicItem.getName());
        }
        if (!exportSlideShowViewModel.dataSlideShowSave.stickers.isEmpty()) {
            for (StickerInfo stickerInfo : exportSlideShowViewModel.dataSlideShowSave.stickers) {
                // Image stickers report their path; text stickers report only a template path, and
                // those lacking text data, template info or path produce no event.
                if (stickerInfo.isSticker()) {
                    ExportSlideShowViewModel.logEvent("sticker_item", stickerInfo.getPath());
                } else {
                    TextStickerData textStickerData = stickerInfo.getTextStickerData();
                    if (textStickerData != null) {
                        TextTemplateInfo textTemplateInfo = textStickerData.getTextTemplateInfo();
                        if (textTemplateInfo != null) {
                            String path = textTemplateInfo.getPath();
                            if (path != null) {
                                ExportSlideShowViewModel.logEvent("text_template_item", path);
                            }
                        }
                    }
                }
            }
        }
        ExportSlideShowViewModel.logEvent("effect_id_item", String.valueOf(exportSlideShowViewModel.dataSlideShowSave.effectIndex));
        // The effect value is formatted with two decimals in the default locale, so 0.5 becomes
        // 0.50, or 0,50 where the locale uses a decimal comma.
        ExportSlideShowViewModel.logEvent("effect_alpha_item", String.format("%.2f", Arrays.copyOf(new Object[]{new Float(exportSlideShowViewModel.dataSlideShowSave.effectValue)}, 1)));
        CharSequence frame = exportSlideShowViewModel.dataSlideShowSave.frame;
        // Null or empty frame values are skipped, so no frame_item event is sent for them.
        if (frame != null && frame.length() != 0) {
            ExportSlideShowViewModel.logEvent("frame_item", String.valueOf(exportSlideShowViewModel.dataSlideShowSave.frame));
        }
        // The ratio is reported through its name().
        ExportSlideShowViewModel.logEvent("ratio_item", exportSlideShowViewModel.dataSlideShowSave.ratio.name());
        return Unit.INSTANCE;
    }
}
