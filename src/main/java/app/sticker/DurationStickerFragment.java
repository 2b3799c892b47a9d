/*
 * Screen for choosing when the selected sticker appears in the video. initViews loads the
 * sticker's start and end into startSeconds/endSeconds and the range seek bar, and wires the bar
 * and the preset selector. SeekRangeListener writes bar changes back into those fields, and
 * DurationChangeListener applies preset picks. initObservers attaches the header's apply and
 * cancel clicks, where ApplyClickHandler saves the fields onto the sticker. FragmentInflater
 * builds the view binding.
 */
package app.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.callbacks.EditImageCallbacks;
import app.callbacks.StickerMiscCallbacks;
import app.callbacks.StudioClickDispatcher;
import app.media.MiscUtils;
import app.media.ViewExtensionsKt;
import app.ui.binding.ApplyCancelCardBinding;
import app.ui.binding.FragmentDurationStickerBinding;
import app.videoedit.BaseBindingFragment;

import androidx.viewbinding.ViewBindings;
import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.ui.customview.CutMusicSeekBar2;
import com.dorvetor.videomaker.ui.customview.SelectTimeStickerView;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class DurationStickerFragment extends BaseBindingFragment<FragmentDurationStickerBinding> {

    /**
     * Set in initViews; ApplyClickHandler throws an uninitialized-property exception if it is
     * still null.
     */
    public StickerViewModel stickerViewModel;
    /**
     * Working copy of the range; ApplyClickHandler writes it to the sticker, and SeekRangeListener
     * updates it.
     */
    public int startSeconds;
    public int endSeconds;

    public static final int INITIAL_INDEX = 0;

    public DurationStickerFragment() {
        super(FragmentInflater.INSTANCE);
    }

    @Override
    public final void initViews() {
        // The value from getDefaultStickerId serves as the seek bar's total duration and as
        // DurationChangeListener's cap.
        long defaultStickerId = (stickerViewModel = getStickerViewModel()).getDefaultStickerId();
        StickerViewModel stickerViewModel2 = this.stickerViewModel;
        if (stickerViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
        StickerInfo findSelectedSticker = stickerViewModel2.findSelectedSticker();
        // With no selected sticker, the bar keeps its defaults and gets no listeners, but the
        // preset selector is still wired below.
        if (findSelectedSticker != null) {
            this.startSeconds = findSelectedSticker.getStartTime();
            this.endSeconds = findSelectedSticker.getEndTime();
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            FragmentDurationStickerBinding fragmentDurationStickerBinding = (FragmentDurationStickerBinding) viewBinding;
            long startSeconds2 = this.startSeconds;
            long endSeconds2 = this.endSeconds;
            CutMusicSeekBar2 cutMusicSeekBar2 = fragmentDurationStickerBinding.durationSeekBar;
            cutMusicSeekBar2.leftTime = startSeconds2;
            cutMusicSeekBar2.rightTime = endSeconds2;
            cutMusicSeekBar2.totalDuration = defaultStickerId;
            // The bounds are written as plain fields, so invalidate is needed to request a redraw
            // with them.
            cutMusicSeekBar2.invalidate();
            cutMusicSeekBar2.setChangeTimeRange(new SeekRangeListener(this));
            cutMusicSeekBar2.setChangingStart(new EditImageCallbacks(2, this));
            cutMusicSeekBar2.setChangingEnd(new StickerMiscCallbacks(2, this));
            updateTimeLabels();
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            FragmentDurationStickerBinding fragmentDurationStickerBinding2 = (FragmentDurationStickerBinding) viewBinding2;
            // Highlights the preset that matches the loaded range.
            fragmentDurationStickerBinding2.selectTimeStickerView.selectByRange(this.startSeconds, this.endSeconds);
        }
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FragmentDurationStickerBinding) viewBinding3).selectTimeStickerView.setSelectItem(new DurationChangeListener(defaultStickerId, this));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initObservers() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ImageView imageView = ((FragmentDurationStickerBinding) viewBinding).headerEditTime.applyIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "ivApply");
        ViewExtensionsKt.setDebouncedClickListener(imageView, new ApplyClickHandler(this));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ImageView imageView2 = ((FragmentDurationStickerBinding) viewBinding2).headerEditTime.cancelIcon;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivCancel");
        ViewExtensionsKt.setDebouncedClickListener(imageView2, new StudioClickDispatcher(1, this));
    }

    /**
     * Returns quietly when the binding is gone, unlike the callers' checkNotNull steps. Both
     * labels show the bar's current left and right times in milliseconds, formatted by
     * MiscUtils.formatDuration.
     */
    public final void updateTimeLabels() {
        ViewBinding viewBinding = this.binding;
        if (viewBinding != null) {
            CutMusicSeekBar2 cutMusicSeekBar2 = ((FragmentDurationStickerBinding) viewBinding).durationSeekBar;
            if (cutMusicSeekBar2 != null) {
                Intrinsics.checkNotNull(viewBinding);
                FragmentDurationStickerBinding fragmentDurationStickerBinding = (FragmentDurationStickerBinding) viewBinding;
                String formatDuration = MiscUtils.formatDuration(cutMusicSeekBar2.getLeftTimeMs());
                fragmentDurationStickerBinding.tvTimeStart.setText(formatDuration);
                ViewBinding viewBinding3 = this.binding;
                Intrinsics.checkNotNull(viewBinding3);
                FragmentDurationStickerBinding fragmentDurationStickerBinding2 = (FragmentDurationStickerBinding) viewBinding3;
                String formatDuration2 = MiscUtils.formatDuration(cutMusicSeekBar2.getRightTimeMs());
                fragmentDurationStickerBinding2.tvTimeEnd.setText(formatDuration2);
            }
        }
    }

    /**
     * Function reference to the binding's three-argument inflate: inflater, parent and attach
     * flag. It inflates without attaching and adds the view to the parent only when the flag is
     * true. Required children are looked up in a fixed order while i tracks the current id, so the
     * first missing child's resource name appears in the NullPointerException message.
     */
    public static final class FragmentInflater extends FunctionReferenceImpl implements Function3 {
        public static final FragmentInflater INSTANCE = new FragmentInflater(3, FragmentDurationStickerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videomaker/databinding/FragmentDurationStickerBinding;", 0);

        @Override // functions.Function3
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            LayoutInflater layoutInflater = (LayoutInflater) obj;
            ViewGroup viewGroup = (ViewGroup) obj2;
            boolean booleanValue = ((Boolean) obj3).booleanValue();
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            View inflate = layoutInflater.inflate(R.layout.fragment_duration_sticker, viewGroup, false);
            if (booleanValue) {
                viewGroup.addView(inflate);
            }
            int i = R.id.durationSeekBar;
            CutMusicSeekBar2 cutMusicSeekBar2 = (CutMusicSeekBar2) ViewBindings.findChildViewById(inflate, R.id.durationSeekBar);
            if (cutMusicSeekBar2 != null) {
                i = R.id.headerEditTime;
                View a = ViewBindings.findChildViewById(inflate, R.id.headerEditTime);
                if (a != null) {
                    ApplyCancelCardBinding bind = ApplyCancelCardBinding.bind(a);
                    i = R.id.selectTimeStickerView;
                    SelectTimeStickerView selectTimeStickerView = (SelectTimeStickerView) ViewBindings.findChildViewById(inflate, R.id.selectTimeStickerView);
                    if (selectTimeStickerView != null) {
                        i = R.id.tvTimeEnd;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTimeEnd);
                        if (textView != null) {
                            i = R.id.tvTimeStart;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTimeStart);
                            if (textView2 != null) {
                                return new FragmentDurationStickerBinding((ConstraintLayout) inflate, cutMusicSeekBar2, bind, selectTimeStickerView, textView, textView2);
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Passes the arity, owner class, name and signature on to FunctionReferenceImpl.
         */
        public FragmentInflater(int arity, Class owner, String name, String signature, int flags) {
            super(arity, owner, name, signature, flags);
        }
    }
}
