/*
 * Edits the border of a text sticker. A horizontal color list picks the border color and a seek
 * bar sets the stroke width; both are written into the sticker's TextStickerData and previewed
 * through the shared StickerViewModel. initViews reads the sticker from the arguments, sets up the
 * seek bar and list, then calls updateSelection to show the current border. While attached, the
 * fragment is registered with EventBus, and a ColorEvent with shouldUpdate set makes it resync
 * from the data. colorAdapter is built only in initViews, so updateSelection throws until that has
 * run with sticker data.
 */
package app.editor;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorPickerAdapter;
import app.callbacks.ScopedActionPair;
import app.event.ColorEvent;
import app.ui.binding.TextBorderBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.R;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextPickerColor;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TextBorderFragment extends BaseBindingFragment<TextBorderBinding> {
    /**
     * Set from getStickerViewModel in initViews. If it is still null, the seek bar listener throws
     * UninitializedPropertyAccessException.
     */
    public StickerViewModel viewModel;

    /**
     * The sticker's own text data from the arguments, changed in place by the seek bar. It stays
     * null when the arguments carry no text sticker, and then the seek bar updates only the
     * readout.
     */
    public TextStickerData stickerData;

    public ColorPickerAdapter colorAdapter;

    /**
     * Initial seek bar progress and readout, which the listener maps to a stroke width of 1.5.
     */
    public final int defaultBorderWidth = 5;

    /**
     * Mirrors the latest raw seek bar progress, not the stroke width itself.
     */
    public int borderWidth = 5;
    /**
     * Adapter position of the highlighted border color. updateSelection overwrites it on every
     * call.
     */
    public int selectedIndex = 2;

    public static final int DEFAULT_POSITION = 0;

    public TextBorderFragment() {
        super(TextBorderInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Paired with unregister in onDetach, so ColorEvent reaches this fragment only while it is
        // attached.
        EventBus.getDefault().register(this);

        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);

        super.onDetach();
    }

    @Override
    public final void initObservers() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TextBorderBinding) viewBinding).includeSeekbar.seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        Log.e("hnv2222", "onProgressChanged: " + progress);
                        ViewBinding binding = TextBorderFragment.this.binding;
                        Intrinsics.checkNotNull(binding);
                        ((TextBorderBinding) binding).includeSeekbar.valueText.setText(String.valueOf(progress));
                        TextBorderFragment.this.borderWidth = progress;
                        TextStickerData data = TextBorderFragment.this.stickerData;
                        if (data != null) {
                            // Progress maps linearly onto 0 to 30: the default 5 gives 1.5, and
                            // the maximum 100 gives 30.
                            data.setStrokeWidth(30 * (float) progress / 100F);
                        }

                        StickerViewModel model = TextBorderFragment.this.viewModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                            throw null;
                        } else {
                            // The preview is refreshed on every change, including setProgress
                            // calls made in code, and even when stickerData is null.
                            model.loadPreviewStickerText();
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                }
        );
    }

    @Override
    public final void initViews() {
        this.viewModel = this.getStickerViewModel();
        Bundle bundle = this.getArguments();
        StickerInfo info = null;
        if (bundle != null) {
            // From API 33 the typed lookup in StickerInfoArgs is used. Older releases read the
            // sticker_info parcelable and drop anything that is not a StickerInfo.
            if (Build.VERSION.SDK_INT >= 33) {
                info = (StickerInfo) StickerInfoArgs.getStickerInfo(bundle);
            } else {
                Parcelable parcelable = bundle.getParcelable("sticker_info");
                if (!(parcelable instanceof StickerInfo)) {
                    parcelable = null;
                }

                info = (StickerInfo) parcelable;
            }
        }

        // Without a StickerInfo that carries text data, the seek bar and color list stay
        // unconfigured and colorAdapter stays null.
        if (info != null) {
            TextStickerData data = info.getTextStickerData();
            if (data != null) {
                this.stickerData = data;
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.icon.setImageResource(R.drawable.ic_border_width);
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.valueText.setText(String.valueOf(this.defaultBorderWidth));
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.seekBar.setMax(100);
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.seekBar.setProgress(this.defaultBorderWidth);
                this.colorAdapter = new ColorPickerAdapter(new ScopedActionPair(1, this));
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                TextBorderBinding borderBinding = (TextBorderBinding) viewBinding;
                requireContext();
                RecyclerView picker = borderBinding.borderColorPicker;
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 0, false);
                picker.setLayoutManager(layoutManager);
                ColorPickerAdapter adapter = this.colorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                borderBinding.borderColorPicker.setAdapter(adapter);
                borderBinding.borderColorPicker.setHasFixedSize(true);
                adapter = this.colorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                // The loaded palette replaces the items. A color built from two nulls is then
                // inserted at position 0, shifting each loaded color one place right;
                // updateSelection uses position 0 for no border.
                adapter.replaceItems(ColorPickerAdapter.loadColors(requireContext()));
                adapter = this.colorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                TextPickerColor noColor = new TextPickerColor((String) null, (String) null);
                adapter.items.add(0, noColor);
                // Runs last so the search sees the full list, including the inserted entry.
                this.updateSelection();
            }
        }
    }

    /**
     * Derives the highlighted color and the seek bar from stickerData. A stroke width of exactly 0
     * selects position 0 and hides the seek bar row. Otherwise the first item whose getTo equals
     * the border color is chosen, with null matching null; no match also falls back to position 0
     * with the row hidden.
     */
    public final void updateSelection() {
        TextStickerData data = this.stickerData;
        Float strokeWidth;
        if (data != null) {
            strokeWidth = data.getStrokeWidth();
        } else {
            strokeWidth = null;
        }

        // Used only when stickerData is null on the matched path, which gives progress 0.
        float fallbackWidth = 0.0F;
        // A missing stroke width, as with no sticker data, takes the search path rather than the
        // zero path.
        if (strokeWidth == null || strokeWidth.floatValue() != 0.0F) {
            ColorPickerAdapter adapter = this.colorAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }

            Object found = null;
            Iterator iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                TextPickerColor color = (TextPickerColor) item;
                TextStickerData current = this.stickerData;
                if (Intrinsics.areEqual(current != null ? current.getBorderColor() : null, color.getTo())) {
                    found = item;
                    break;
                }
            }

            TextPickerColor selectedColor = (TextPickerColor) found;
            adapter = this.colorAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }

            this.selectedIndex = adapter.items.indexOf(selectedColor);
            // A -1 from indexOf, as when nothing matched, sends the selection to position 0 and
            // hides the width row.
            if (this.selectedIndex == -1) {
                this.selectedIndex = 0;
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.rootLayout.setVisibility(View.INVISIBLE);
            } else {
                TextStickerData current = this.stickerData;
                // This reverses the listener's mapping, so width 1.5 gives progress 5. Rounding
                // picks the nearest step, so 1.49 gives 5.
                int progress = Math.round((current != null ? current.getStrokeWidth() : fallbackWidth) / 3 * 10);
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.valueText.setText(String.valueOf(progress));
                viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((TextBorderBinding) viewBinding).includeSeekbar.seekBar.setProgress(progress);
            }
        } else {
            this.selectedIndex = 0;
            ViewBinding viewBinding = this.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((TextBorderBinding) viewBinding).includeSeekbar.rootLayout.setVisibility(View.INVISIBLE);
        }

        ColorPickerAdapter adapter = this.colorAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        // Set before notifyDataSetChanged so the full rebind sees the new position; the list then
        // scrolls smoothly to it.
        adapter.selectedPosition = this.selectedIndex;
        adapter.notifyDataSetChanged();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((TextBorderBinding) viewBinding).borderColorPicker.smoothScrollToPosition(this.selectedIndex);
    }

    /**
     * Delivered on the main thread. As a sticky subscriber it also receives the most recent sticky
     * ColorEvent when it registers.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public final void onUpdate(ColorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only shouldUpdate events trigger a resync. The ColorEvent(false) posted next also
        // reaches this method and is ignored, so the handler does not recurse.
        if (event.shouldUpdate) {
            this.updateSelection();
            EventBus.getDefault().post(new ColorEvent(false));
        }

    }
}
