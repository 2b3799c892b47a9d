/*
 * Wired by TextAdjustFragment.initObservers, it acts on the fragment's public textStickerData and
 * stickerViewModel fields, so initViews must have set the view model before the first drag.
 */
package app.editor;

import android.util.Log;
import android.widget.SeekBar;

import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.ui.binding.FragmentEditAdjustTextBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the line-space seek bar value into the sticker's line height and reloads the preview.
 */
public final class LineSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FragmentEditAdjustTextBinding binding;
    public final TextAdjustFragment fragment;

    public LineSpaceSeekListener(FragmentEditAdjustTextBinding fragmentEditAdjustTextBinding, TextAdjustFragment textAdjustFragment) {
        this.binding = fragmentEditAdjustTextBinding;
        this.fragment = textAdjustFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignores programmatic changes such as the initial setProgress, so seeding the bar has no
        // side effects.
        if (fromUser) {
            this.binding.tvProgressLineSpace.setText(String.valueOf(progress));
            // Stored as a float, while initObservers truncates it back to int when seeding; a
            // progress of 14 becomes 14.0f.
            float spacing = progress;
            // Logs every user change at error level.
            Log.e("dbg2323233", "onProgressChanged: " + spacing);
            TextAdjustFragment textAdjustFragment = this.fragment;
            TextStickerData textStickerData = textAdjustFragment.textStickerData;
            // Missing sticker data skips the write, but the preview is still reloaded.
            if (textStickerData != null) {
                textStickerData.setLineHeight(spacing);
            }
            StickerViewModel stickerViewModel = textAdjustFragment.stickerViewModel;
            if (stickerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                throw null;
            }
            stickerViewModel.loadPreviewStickerText();
        }
    }

    /**
     * Only progress changes matter; touch start and stop are ignored.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
