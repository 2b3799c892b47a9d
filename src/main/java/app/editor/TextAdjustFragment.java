/*
 * Fragment panel that edits a text sticker's alignment, bold, italic, underline, line spacing and
 * letter spacing. initViews takes the StickerInfo from the arguments, keeps its TextStickerData
 * and syncs icon selection; initObservers seeds the seek bars and labels from that data and
 * attaches listeners. Those listeners read and write this fragment's public fields directly and
 * reload the preview through stickerViewModel after each change. An EventBus subscription held
 * from onAttach to onDestroy refreshes the style icons when a sticky ColorEvent asks for it.
 */
package app.editor;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.SeekBar;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import org.greenrobot.eventbus.ThreadMode;

import app.actions.ActionClickListener;
import app.callbacks.PickPhotoClearClickListener;
import app.callbacks.PickPhotoSlideClickListener;
import app.ui.binding.FragmentEditAdjustTextBinding;
import app.videoedit.BaseBindingFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.ColorEvent;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;

public final class TextAdjustFragment extends BaseBindingFragment<FragmentEditAdjustTextBinding> {
    public static final int DEFAULT_STATE = 0;
    /**
     * Argument key for the StickerInfo parcelable read in initViews and in StickerInfoArgs.
     */
    public static final String KEY_STICKER_INFO = "sticker_info";
    /**
     * Style flags mirror the selected state of the three style icons; refreshStyleState overwrites
     * them from the sticker data, and the bold click listener flips isBold.
     */
    public boolean isBold;
    public boolean isItalic;
    public boolean isUnderline;
    /**
     * Set in initViews; setAlignment and the seek and bold listeners throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    public StickerViewModel stickerViewModel;
    /**
     * Null when the arguments hold no StickerInfo; writers then skip the model update yet still
     * reload the preview.
     */
    public TextStickerData textStickerData;

    public TextAdjustFragment() {
        super(Inflater.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registering a sticky subscriber delivers the latest sticky ColorEvent at once, possibly
        // before the view exists, which is why onUpdate checks binding.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the register in onAttach; EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public final void initObservers() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentEditAdjustTextBinding fragmentBinding = (FragmentEditAdjustTextBinding) viewBinding;
        fragmentBinding.alignLeft.setOnClickListener(new PickPhotoClearClickListener(1, this));
        fragmentBinding.alignMiddle.setOnClickListener(new PickPhotoSlideClickListener(1, this));
        fragmentBinding.alignRight.setOnClickListener(new RightAlignClickListener(this));
        fragmentBinding.textBold.setOnClickListener(new ToggleClickListener(this));
        fragmentBinding.textItalic.setOnClickListener(new ItalicClickListener(this));
        fragmentBinding.textUnderline.setOnClickListener(new ActionClickListener(1, this));
        TextStickerData textStickerData = this.textStickerData;
        // Line height is truncated to int, so 12.7 shows as 12; with no sticker data the Integer
        // is null and the label reads "null".
        fragmentBinding.tvProgressLineSpace.setText(String.valueOf(textStickerData != null ? Integer.valueOf((int) textStickerData.getLineHeight()) : null));
        TextStickerData textStickerData2 = this.textStickerData;
        SeekBar seekBarLineSpace = fragmentBinding.seekBarLineSpace;
        // Progress is seeded before the listener is attached, and SeekBar clamps it to its range.
        seekBarLineSpace.setProgress(textStickerData2 != null ? (int) textStickerData2.getLineHeight() : 0);
        seekBarLineSpace.setOnSeekBarChangeListener(new LineSpaceSeekListener(fragmentBinding, this));
        TextStickerData textStickerData3 = this.textStickerData;
        // Letter spacing falls back to 0, so its label shows 0 rather than null when no data
        // exists.
        int letterSpacing = textStickerData3 != null ? (int) textStickerData3.getSpacing() : 0;
        SeekBar seekBarSpaceLetter = fragmentBinding.seekBarSpaceLetter;
        seekBarSpaceLetter.setProgress(letterSpacing);
        fragmentBinding.tvProgressSpaceLetter.setText(String.valueOf(letterSpacing));
        seekBarSpaceLetter.setOnSeekBarChangeListener(new LetterSpaceSeekListener(fragmentBinding, this));
    }

    @Override
    public final void initViews() {
        Parcelable parcelable;
        StickerInfo stickerInfo;
        this.stickerViewModel = getStickerViewModel();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // API 33 and later use the class-checked lookup; older versions read untyped and
            // discard anything that is not a StickerInfo.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) StickerInfoArgs.getStickerInfo(arguments);
            } else {
                Parcelable stickerArgument = arguments.getParcelable(KEY_STICKER_INFO);
                parcelable = (StickerInfo) (stickerArgument instanceof StickerInfo ? stickerArgument : null);
            }
            stickerInfo = (StickerInfo) parcelable;
        } else {
            stickerInfo = null;
        }
        this.textStickerData = stickerInfo != null ? stickerInfo.getTextStickerData() : null;
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentEditAdjustTextBinding fragmentBinding = (FragmentEditAdjustTextBinding) viewBinding;
        // These defaults (current flags, middle alignment) are all overwritten at once by
        // refreshStyleState from the sticker data.
        fragmentBinding.textBold.setSelected(this.isBold);
        fragmentBinding.textItalic.setSelected(this.isItalic);
        fragmentBinding.textUnderline.setSelected(this.isUnderline);
        fragmentBinding.alignLeft.setSelected(false);
        fragmentBinding.alignMiddle.setSelected(true);
        fragmentBinding.alignRight.setSelected(false);
        refreshStyleState();
    }

    /**
     * Selects the align icon whose code equals the sticker ordinal (1 left, 0 middle, 2 right, as
     * in Alignment), then copies bold, italic and underline into the flags and icons. With no
     * data, every icon is deselected and every flag is false; an ordinal outside 0 to 2 selects no
     * align icon.
     */
    public final void refreshStyleState() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        TextStickerData textStickerData = this.textStickerData;
        ((FragmentEditAdjustTextBinding) viewBinding).alignLeft.setSelected(textStickerData != null && textStickerData.getOrdinal() == 1);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        TextStickerData textStickerData2 = this.textStickerData;
        ((FragmentEditAdjustTextBinding) viewBinding2).alignMiddle.setSelected(textStickerData2 != null && textStickerData2.getOrdinal() == 0);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        TextStickerData textStickerData3 = this.textStickerData;
        ((FragmentEditAdjustTextBinding) viewBinding3).alignRight.setSelected(textStickerData3 != null && textStickerData3.getOrdinal() == 2);
        TextStickerData textStickerData4 = this.textStickerData;
        this.isBold = textStickerData4 != null && textStickerData4.isBold();
        TextStickerData textStickerData5 = this.textStickerData;
        this.isItalic = textStickerData5 != null && textStickerData5.isItalic();
        TextStickerData textStickerData6 = this.textStickerData;
        this.isUnderline = textStickerData6 != null && textStickerData6.isUnderline();
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((FragmentEditAdjustTextBinding) viewBinding4).textBold.setSelected(this.isBold);
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((FragmentEditAdjustTextBinding) viewBinding5).textItalic.setSelected(this.isItalic);
        ViewBinding viewBinding6 = this.binding;
        Intrinsics.checkNotNull(viewBinding6);
        ((FragmentEditAdjustTextBinding) viewBinding6).textUnderline.setSelected(this.isUnderline);
    }

    /**
     * Selects exactly one align icon, stores the alignment's code as the sticker ordinal (RIGHT
     * stores 2, MIDDLE 0), then reloads the preview.
     */
    public final void setAlignment(Alignment alignment) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentEditAdjustTextBinding fragmentBinding = (FragmentEditAdjustTextBinding) viewBinding;
        fragmentBinding.alignLeft.setSelected(alignment == Alignment.LEFT);
        fragmentBinding.alignMiddle.setSelected(alignment == Alignment.MIDDLE);
        fragmentBinding.alignRight.setSelected(alignment == Alignment.RIGHT);
        TextStickerData textStickerData = this.textStickerData;
        if (textStickerData != null) {
            textStickerData.setOrdinal(alignment.getType());
        }
        StickerViewModel stickerViewModel = this.stickerViewModel;
        if (stickerViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
        stickerViewModel.loadPreviewStickerText();
    }

    /**
     * Sticky, so the most recent ColorEvent also arrives on registration; delivered on the main
     * thread because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(ColorEvent colorEvent) {
        Intrinsics.checkNotNullParameter(colorEvent, "event");
        // Events with needUpdate false are ignored, which stops the reposted reset event from
        // looping back into a refresh.
        if (colorEvent.needUpdate) {
            Log.e("dbg1212", "onUpdate event bus: ");
            // When the event arrives before the view exists, the refresh is skipped but the reset
            // below still runs.
            if (this.binding != null) {
                refreshStyleState();
            }
            // Reset the sticky event so the refresh is not repeated.
            EventBus.getDefault().post(new ColorEvent(false));
        }
    }
}
