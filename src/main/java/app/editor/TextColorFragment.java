/*
 * Edits the color and opacity of a text sticker's text. A horizontal color list sets the text
 * color through ColorSelectListener, and a seek bar sets the text opacity; both are written into
 * the sticker's TextStickerData and previewed through the shared StickerViewModel. initViews takes
 * the sticker from the arguments, sets up both controls and calls updateSelection to show the
 * current color and opacity. While registered with EventBus, a ColorEvent with shouldUpdate set
 * resyncs the controls from the data.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorPickerAdapter;
import app.event.ColorEvent;
import app.ui.binding.ExportPanelBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextPickerColor;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextColorFragment extends BaseBindingFragment<ExportPanelBinding> {
    /**
     * Set in initViews from getStickerViewModel; ColorSelectListener reads it as well.
     */
    public StickerViewModel viewModel;

    /**
     * The sticker's text data, changed in place by the seek bar and by ColorSelectListener. It is
     * null when the arguments hold no text sticker.
     */
    public TextStickerData stickerData;

    public ColorPickerAdapter colorAdapter;

    /**
     * Position of the highlighted color, written by ColorSelectListener on a pick and by
     * updateSelection on a match. It starts at 0.
     */
    public int selectedIndex;

    public static final int DEFAULT_POSITION = 0;

    public TextColorFragment() {
        super(TextColorInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Paired with unregister in onDestroyView rather than onDetach, so a fragment whose view
        // is rebuilt is unregistered in between.
        EventBus.getDefault().register(this);

        super.onAttach(context);
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Override
    public final void initObservers() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ExportPanelBinding) viewBinding).includeSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ViewBinding binding = TextColorFragment.this.binding;
                Intrinsics.checkNotNull(binding);
                ((ExportPanelBinding) binding).includeSeekbar.valueText.setText(String.valueOf(progress + 20));
                TextStickerData data = TextColorFragment.this.stickerData;
                if (data != null) {
                    data.setTextOpacity((float) (progress + 20) / 100.0F);
                }

                StickerViewModel model = TextColorFragment.this.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                    throw null;
                } else {
                    // Refreshes the preview on every change, whether made in code or by dragging,
                    // even without sticker data.
                    model.loadPreviewStickerText();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public final void initViews() {
        Log.e("hnv333", "initView: ");
        this.viewModel = this.getStickerViewModel();
        Bundle bundle = this.getArguments();
        StickerInfo info = null;
        if (bundle != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                // API 33 and later use the typed lookup in StickerInfoArgs. Older releases read
                // sticker_info and discard anything that is not a StickerInfo.
                info = (StickerInfo) StickerInfoArgs.getStickerInfo(bundle);
            } else {
                Parcelable parcelable = bundle.getParcelable("sticker_info");
                if (!(parcelable instanceof StickerInfo)) {
                    parcelable = null;
                }

                info = (StickerInfo) parcelable;
            }
        }

        if (info != null) {
            TextStickerData data = info.getTextStickerData();
            if (data != null) {
                this.stickerData = data;
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ExportPanelBinding) viewBinding).includeSeekbar.seekBar.setMax(80);
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ExportPanelBinding) viewBinding).includeSeekbar.seekBar.setProgress(80);
                ColorSelectListener listener = new ColorSelectListener(this);
                this.colorAdapter = new ColorPickerAdapter(listener);
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ExportPanelBinding colorBinding = (ExportPanelBinding) viewBinding;
                requireContext();
                RecyclerView picker = colorBinding.colorPicker;
                // Orientation 0 is LinearLayoutManager.HORIZONTAL.
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 0, false);
                picker.setLayoutManager(layoutManager);
                ColorPickerAdapter adapter = this.colorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                colorBinding.colorPicker.setAdapter(adapter);
                colorBinding.colorPicker.setHasFixedSize(true);
                adapter = this.colorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                // Unlike the border list, no empty entry is inserted, so positions match the
                // loaded palette directly.
                adapter.replaceItems(ColorPickerAdapter.loadColors(requireContext()));
                this.updateSelection();
            }
        }

        // EventBus throws if the same subscriber registers twice. This check skips registering
        // while the onAttach registration is still active, and restores registration after
        // onDestroyView removed it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Selects the first color matching the sticker's text color and restores the opacity readout
     * and seek bar. Does nothing without sticker data.
     */
    public final void updateSelection() {
        TextStickerData data = this.stickerData;
        if (data != null) {
            ColorPickerAdapter adapter = this.colorAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }

            int i = 0;

            // size is read once. The loop stops at the first color whose getTo equals the
            // sticker's text color; with no match, selectedIndex keeps its earlier value rather
            // than resetting.
            for (int size = adapter.items.size(); i < size; ++i) {
                String textColor = data.getTextColor();
                adapter = this.colorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                if (Intrinsics.areEqual(textColor, ((TextPickerColor) adapter.items.get(i)).getTo())) {
                    this.selectedIndex = i;
                    Log.e("hnv1212", "onUpdate event bus: " + this.selectedIndex);
                    break;
                }
            }

            Log.e("hnv1212", "onUpdate event bus2: " + this.selectedIndex);
            // Every position, 0 included, restores the seek bar.
            if (this.selectedIndex >= DEFAULT_POSITION) {
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                TextView valueText = ((ExportPanelBinding) viewBinding).includeSeekbar.valueText;
                // Opacity 0.75 shows 75, rounded to the nearest step. An opacity below 0.2 gives a
                // negative progress, which the SeekBar clamps to 0.
                int opacityPercent = Math.round(data.getTextOpacity() * 100.0F);
                valueText.setText(String.valueOf(opacityPercent));
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                // The seek bar shows its progress plus 20 as the opacity percent.
                ((ExportPanelBinding) viewBinding).includeSeekbar.seekBar.setProgress(Math.round(data.getTextOpacity() * (float) 100) - 20);
            }

            adapter = this.colorAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }

            // Set before notifyDataSetChanged so the rebind uses the new position.
            // scrollToPosition then jumps without animation, unlike the border list's smooth
            // scroll.
            adapter.selectedPosition = this.selectedIndex;
            adapter.notifyDataSetChanged();
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((ExportPanelBinding) viewBinding).colorPicker.scrollToPosition(this.selectedIndex);

        }
    }

    /**
     * Delivered on the main thread. As a sticky subscriber it also gets the most recent sticky
     * ColorEvent at registration.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public final void onUpdate(ColorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only shouldUpdate events resync. The ColorEvent(false) posted next also reaches this
        // method and is ignored, which keeps it from recursing.
        if (event.shouldUpdate) {
            this.updateSelection();
            EventBus.getDefault().post(new ColorEvent(false));
        }

    }
}
