/*
 * Lets the user pick a label color and opacity for the text sticker passed in the fragment
 * arguments. initViews reads the sticker, fills a horizontal color list whose position 0 is an
 * empty no-color entry, and calls refreshColorPicker. refreshColorPicker selects the item matching
 * the sticker's label color and shows or hides the opacity row. initObservers wires the seek bar
 * so each progress change writes the opacity into the same TextStickerData and redraws the
 * preview. From attach to detach the fragment listens on the default EventBus, and a sticky
 * ColorEvent asking for an update reruns refreshColorPicker.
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
import app.ui.binding.FragmentEditLabelTextBinding;
import app.callbacks.ToolSelectListener;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.model.LabelParameter;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextPickerColor;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import app.event.ColorEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.jvm.internal.Intrinsics;

public final class LabelTextFragment extends BaseBindingFragment<FragmentEditLabelTextBinding> {
    /**
     * Null until initViews finds text sticker data; onUpdate checks it before refreshing, and
     * refreshColorPicker assumes it is set.
     */
    public ColorPickerAdapter adapterPickerColor;
    public String defaultShadowA;
    public String defaultShadowB;
    public StickerViewModel stickerViewModel;
    public TextStickerData textStickerData;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Adapter position of the highlighted color: -1 until refreshColorPicker runs, then the
     * matching item's index, or 0 when the label color is not in the list.
     */
    public int selectedColorIndex = -1;
    public final LabelParameter labelParameter = new LabelParameter(null, null);

    public LabelTextFragment() {
        super(ViewBindingInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registering first lets a stored sticky ColorEvent be delivered at once, before initViews
        // has run, which is why onUpdate checks for the adapter and binding.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(ColorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Skipped while the view is not set up, and for events with needUpdate false, including
        // the one this method posts itself.
        if (event.needUpdate && adapterPickerColor != null && binding != null) {
            refreshColorPicker();
            // Posted with needUpdate false, so its delivery back to this subscriber does nothing.
            EventBus.getDefault().post(new ColorEvent(false));
        }
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final void initObservers() {
        Object obj = this.binding;
        Intrinsics.checkNotNull(obj);
        ((FragmentEditLabelTextBinding) obj).includeSeekbar.seekBar.setMax(80);
        obj = this.binding;
        Intrinsics.checkNotNull(obj);
        ((FragmentEditLabelTextBinding) obj).includeSeekbar.seekBar.setProgress(100);
        obj = this.binding;
        Intrinsics.checkNotNull(obj);
        ((FragmentEditLabelTextBinding) obj).includeSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Progress 0..80 maps to a label opacity of 20..100 percent.
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so setProgress calls from refreshColorPicker also land
                // here and rewrite the opacity; for example, progress 30 shows 50 and stores 0.5.
                LabelTextFragment labelTextFragment = LabelTextFragment.this;
                Object obj = labelTextFragment.binding;
                Intrinsics.checkNotNull(obj);
                ((FragmentEditLabelTextBinding) obj).includeSeekbar.progressText.setText(String.valueOf(progress + 20));
                TextStickerData stickerData = labelTextFragment.textStickerData;
                if (stickerData != null) {
                    int i = progress + 20;
                    float f = (float) 100;
                    stickerData.setLabelOpacity(((float) i) / f);
                }

                StickerViewModel viewModel = labelTextFragment.stickerViewModel;
                // Set in initViews; a progress change arriving before that throws an
                // uninitialized-property exception.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
                    throw null;
                }
                viewModel.loadPreviewStickerText();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public final void initViews() {
        StickerViewModel sc = getStickerViewModel();
        this.stickerViewModel = sc;
        Bundle bundle = getArguments();
        StickerInfo stickerInfo;
        if (bundle != null) {
            Parcelable parcelable;
            // API 33 added the typed getParcelable; older versions use the untyped call and
            // discard anything that is not a StickerInfo.
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = bundle.getParcelable("sticker_info", StickerInfo.class);
            } else {
                Parcelable legacyParcelable = bundle.getParcelable("sticker_info");
                parcelable = legacyParcelable instanceof StickerInfo ? legacyParcelable : null;
            }
            stickerInfo = (StickerInfo) parcelable;
        } else {
            stickerInfo = null;
        }
        // Without sticker info or text data nothing is built and adapterPickerColor stays null, so
        // later refreshes rely on onUpdate's null check.
        if (stickerInfo != null) {
            TextStickerData stickerData = stickerInfo.getTextStickerData();
            if (stickerData != null) {
                this.textStickerData = stickerData;
                ToolSelectListener listener = new ToolSelectListener(1, this);
                ColorPickerAdapter adapter = new ColorPickerAdapter(listener);
                this.adapterPickerColor = adapter;

                FragmentEditLabelTextBinding binding = (FragmentEditLabelTextBinding) this.binding;
                Intrinsics.checkNotNull(binding);

                requireContext();
                LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), 0, false);
                RecyclerView rv = binding.colorPicker;
                rv.setLayoutManager(layoutManager);


                rv.setAdapter(adapterPickerColor);
                rv.setHasFixedSize(true);
                // Loaded colors go in first; inserting the empty entry afterwards shifts each of
                // them one position right.
                adapterPickerColor.replaceItems(ColorPickerAdapter.loadColors(requireContext()));


                // The first entry is the empty "no color" choice.
                TextPickerColor textPickerColor = new TextPickerColor(null, null);
                adapterPickerColor.items.add(0, textPickerColor);

                refreshColorPicker();
            }
        }
    }

    public final void refreshColorPicker() {
        // Uses the label color for both fields; the indexOf lookup depends on TextPickerColor's
        // equals matching an item built the same way.
        TextPickerColor textPickerColor = new TextPickerColor(textStickerData != null ? textStickerData.getLabelColor() : null, textStickerData != null ? textStickerData.getLabelColor() : null);

        int indexOf = adapterPickerColor.items.indexOf(textPickerColor);
        selectedColorIndex = indexOf;
        // A color absent from the list falls back to position 0, the no-color entry, with the
        // opacity row hidden.
        if (indexOf == -1) {
            selectedColorIndex = 0;
            Object obj = binding;
            Intrinsics.checkNotNull(obj);
            ((FragmentEditLabelTextBinding) obj).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
        } else {
            Object obj = binding;
            Intrinsics.checkNotNull(obj);
            ((FragmentEditLabelTextBinding) obj).includeSeekbar.rootView.setVisibility(View.VISIBLE);
            float shadowOpacity = textStickerData != null ? textStickerData.getLabelOpacity() : DEFAULT_VALUE;

            obj = binding;
            Intrinsics.checkNotNull(obj);
            ((FragmentEditLabelTextBinding) obj).includeSeekbar.progressText.setText(String.valueOf((int) (shadowOpacity * 100)));
            // Example: opacity 0.75 shows 75 and sets progress 55; if the progress changes, the
            // listener fires and stores 0.75 again.
            obj = binding;
            Intrinsics.checkNotNull(obj);
            ((FragmentEditLabelTextBinding) obj).includeSeekbar.seekBar.setProgress(Math.round(shadowOpacity * 100) - 20);

        }

        // The "no color" entry has no opacity to adjust.
        if (selectedColorIndex == 0) {
            Object obj = binding;
            Intrinsics.checkNotNull(obj);
            ((FragmentEditLabelTextBinding) obj).includeSeekbar.rootView.setVisibility(View.INVISIBLE);
        }
        Log.e("dbg2222", "setupDataOld laybel: " + selectedColorIndex);
        // Tells the adapter which item to highlight, then rebinds every row.
        adapterPickerColor.selectedPosition = selectedColorIndex;
        adapterPickerColor.notifyDataSetChanged();

        Object obj = binding;
        Intrinsics.checkNotNull(obj);
        ((FragmentEditLabelTextBinding) obj).colorPicker.smoothScrollToPosition(selectedColorIndex);
    }
}
