/*
 * Attached by TextAdjustFragment.initObservers to the letter-space bar. It reads the fragment's
 * public fields directly, so initViews must already have set stickerViewModel when the user drags.
 */
package app.editor;

import android.widget.SeekBar;

import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.ui.binding.FragmentEditAdjustTextBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the letter-space seek bar value as the sticker's letter spacing and reloads the preview.
 */
public final class LetterSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FragmentEditAdjustTextBinding binding;
    public final TextAdjustFragment fragment;

    public LetterSpaceSeekListener(FragmentEditAdjustTextBinding fragmentEditAdjustTextBinding, TextAdjustFragment textAdjustFragment) {
        this.binding = fragmentEditAdjustTextBinding;
        this.fragment = textAdjustFragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic setProgress in initObservers passes fromUser as false, so seeding the bar
        // neither writes the sticker nor reloads the preview.
        if (fromUser) {
            this.binding.tvProgressSpaceLetter.setText(String.valueOf(progress));
            TextAdjustFragment textAdjustFragment = this.fragment;
            TextStickerData textStickerData = textAdjustFragment.textStickerData;
            if (textStickerData != null) {
                // Without sticker data the label still updates and the preview still reloads.
                textStickerData.setSpacing(progress);
            }
            StickerViewModel stickerViewModel = textAdjustFragment.stickerViewModel;
            // An unset view model throws UninitializedPropertyAccessException naming the field.
            if (stickerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                throw null;
            }
            stickerViewModel.loadPreviewStickerText();
        }
    }

    /**
     * Drag start and end need no handling; every change is applied in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
