/*
 * One click or callback class that serves two fragments, and actionId picks the branch. Id 0
 * shares the export from an ExportVideoFragment to a fixed app package. Any other id treats the
 * fragment as a StickerToolFragment and refreshes its sticker list.
 */
package exportvideo.handlers;

import android.view.View;

import com.dorvetor.videomaker.fragment.export.ExportVideoFragment;
import com.dorvetor.videomaker.model.StickerInfo;

import app.editor2.StickerToolFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.videoedit.BaseBindingFragment;

public final class ExportActionHandler implements Function1 {
    // Selects which action this handler runs.
    public final int actionId;
    /**
     * Its runtime type must match the branch chosen by actionId, or the cast in invoke throws
     * ClassCastException.
     */
    public final BaseBindingFragment fragment;

    public ExportActionHandler(BaseBindingFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter((ExportVideoFragment) this.fragment, "this$0");
                Intrinsics.checkNotNullParameter((View) arg, "it");
                // The package name is passed to shareToPackage, which targets that one app.
                ExportVideoFragment.shareToPackage((ExportVideoFragment) this.fragment, "com.facebook.katana");
                return Unit.INSTANCE;
            default:
                // Every non-zero id lands here, so a new id added without its own case would be
                // cast as a sticker tool.
                StickerToolFragment stickerToolFragment = (StickerToolFragment) this.fragment;
                StickerInfo stickerInfo = (StickerInfo) arg;
                Intrinsics.checkNotNullParameter(stickerToolFragment, "this$0");
                // The refresh runs only while the fragment is resumed. Callbacks that arrive in
                // the background are dropped, not queued.
                if (stickerToolFragment.isResumed()) {
                    stickerToolFragment.refreshStickerList();
                }
                return Unit.INSTANCE;
        }
    }
}
