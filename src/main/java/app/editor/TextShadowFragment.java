/*
 * Edits the shadow of a text sticker. A horizontal color picker, a blur seek bar and two offset
 * seek bars feed a working ShadowParameter, and each change is written into the sticker's
 * TextStickerData followed by a preview refresh in the StickerViewModel. initViews builds the
 * picker and reads the sticker data from the fragment arguments. It converts the stored shadow
 * width and offsets back into seek-bar values, then either hides the seek bars when there is no
 * shadow or shows them for the matching color. initObservers wires the three bars. The fragment
 * listens on the default EventBus for sticky ColorEvents between onViewCreated and onDestroyView.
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
import androidx.viewbinding.ViewBinding;

import app.adapter.ColorPickerAdapter;
import app.event.ColorEvent;
import app.ui.binding.EditTextShadowBinding;
import app.videoedit.BaseBindingFragment;

import com.dorvetor.videomaker.model.ShadowParameter;
import com.dorvetor.videomaker.model.StickerInfo;
import com.dorvetor.videomaker.model.TextPickerColor;
import com.dorvetor.videomaker.model.TextStickerData;
import com.dorvetor.videomaker.viewmodel.StickerViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TextShadowFragment extends BaseBindingFragment<EditTextShadowBinding> {

    public static final int DEFAULT_SHADOW_VALUE = 0;
    public StickerViewModel stickerViewModel;
    public ColorPickerAdapter adapterPickerColor;
    /**
     * Index into the picker's items; falls back to 0, the entry inserted first, when no color
     * matches.
     */
    public int selectedColorIndex;
    /**
     * Blur seek-bar progress, also used directly as the shadow radius; it stays 50 until loaded
     * from stored data.
     */
    public int shadowBlur = 50;
    /**
     * Horizontal offset as shown to the user; the X bar's progress is this value plus 50.
     */
    public int shadowX;
    /**
     * Vertical offset, mapped like shadowX; the initial 25 puts the Y bar at progress 75 when
     * there is no stored shadow.
     */
    public int shadowY = 25;
    /**
     * Working shadow edited by the listeners. updateShadow converts it into TextStickerData units.
     */
    public ShadowParameter shadowParameter;
    public TextStickerData textStickerData;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration follows super.onViewCreated and is undone in onDestroyView, so
        // updatePickerSelection, which dereferences the binding, is only triggered by events
        // during the view's lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public TextShadowFragment() {
        super(TextShadowBindingInflater.INFLATER);
    }

    /**
     * Each listener updates its own field and label, copies the value into shadowParameter and
     * calls updateShadow. shadowParameter is created only once initViews finds a selected text
     * sticker, so moving a bar without that throws UninitializedPropertyAccessException.
     */
    @Override
    public final void initObservers() {
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        EditTextShadowBinding shadowBinding = (EditTextShadowBinding) viewBinding;
        shadowBinding.includeSeekbar.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                shadowBinding.includeSeekbar.progressText.setText(String.valueOf(progress));
                ShadowParameter shadowParameter = TextShadowFragment.this.shadowParameter;
                if (shadowParameter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter.setRadius(progress);
                TextShadowFragment.this.shadowBlur = progress;
                TextShadowFragment.this.updateShadow();
                Log.e("jdoe3333", "onProgressChanged: ".concat(String.valueOf(progress)));
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        shadowBinding.seekBarX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Centred mapping: progress 50 gives offset 0, progress 0 gives -50 and progress
                // 80 gives 30.
                TextShadowFragment.this.shadowX = progress - 50;
                shadowBinding.tvProgressX.setText(String.valueOf(TextShadowFragment.this.shadowX));
                ShadowParameter shadowParameter = TextShadowFragment.this.shadowParameter;
                if (shadowParameter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter.setX(TextShadowFragment.this.shadowX);
                TextShadowFragment.this.updateShadow();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
        shadowBinding.seekBarY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                // Same centring as X: progress 75 gives 25 and progress 20 gives -30.
                TextShadowFragment.this.shadowY = progress - 50;
                shadowBinding.tvProgressY.setText(String.valueOf(TextShadowFragment.this.shadowY));
                ShadowParameter shadowParameter = TextShadowFragment.this.shadowParameter;
                if (shadowParameter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter.setY(TextShadowFragment.this.shadowY);
                TextShadowFragment.this.updateShadow();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
            }
        });
    }

    @Override
    public final void initViews() {
        stickerViewModel = getStickerViewModel();
        // Without a selected sticker or its text data the method returns before building anything.
        // adapterPickerColor and shadowParameter then stay unset.
        StickerInfo info = stickerViewModel.findSelectedSticker();
        if (info == null) return;
        TextStickerData data = info.getTextStickerData();
        if (data == null) return;
        textStickerData = data;
        adapterPickerColor = new ColorPickerAdapter(new ShadowColorListener(this));
        ViewBinding viewBinding = binding;
        Intrinsics.checkNotNull(viewBinding);
        EditTextShadowBinding shadowBinding = (EditTextShadowBinding) viewBinding;
        requireContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        shadowBinding.colorPicker.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        RecyclerView view = shadowBinding.colorPicker;
        ColorPickerAdapter adapter = adapterPickerColor;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        view.setAdapter(adapter);
        view.setHasFixedSize(true);
        ColorPickerAdapter adapter2 = adapterPickerColor;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        adapter2.replaceItems(ColorPickerAdapter.loadColors(requireContext()));
        ColorPickerAdapter adapter3 = adapterPickerColor;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        TextPickerColor textPickerColor = new TextPickerColor(null, null);
        ArrayList items = adapter3.items;
        // An entry with null colors is inserted at index 0 after the colors are loaded. It is the
        // entry selected when the sticker has no shadow or its color is not in the list.
        items.add(0, textPickerColor);

        shadowParameter = new ShadowParameter(0);

        Bundle args = getArguments();
        StickerInfo info2;
        if (args != null) {
            Parcelable parcelable;
            if (Build.VERSION.SDK_INT >= 33) {
                parcelable = (Parcelable) StickerInfoArgs.getStickerInfo(args);
            } else {
                Parcelable stored = args.getParcelable("sticker_info");
                parcelable = stored instanceof StickerInfo ? stored : null;
            }
            info2 = (StickerInfo) parcelable;
        } else {
            info2 = null;
        }
        TextStickerData argData = info2 != null ? info2.getTextStickerData() : null;
        // textStickerData is replaced by the data from the fragment arguments. This may be a
        // different object from the selected sticker's data found above, or null, and updateShadow
        // writes into this one.
        textStickerData = argData;

        if (argData != null) {
            Log.e("JDOE123", "initView: " + argData.getShadowDy() + "---" + argData.getShadowDx() + " --- " + argData.getShadowWidth());
            // All three stored values at 0 is treated as no shadow. The seek bars are hidden,
            // index 0 is selected, and the fields keep their defaults of blur 50, X 0 and Y 25.
            if (argData.getShadowDy() == DEFAULT_SHADOW_VALUE && argData.getShadowDx() == DEFAULT_SHADOW_VALUE && argData.getShadowWidth() == DEFAULT_SHADOW_VALUE){
                ViewBinding viewBinding2 = binding;
                Intrinsics.checkNotNull(viewBinding2);
                ((EditTextShadowBinding) viewBinding2).ctlSeekBar.setVisibility(View.GONE);
                ViewBinding viewBinding3 = binding;
                Intrinsics.checkNotNull(viewBinding3);
                ((EditTextShadowBinding) viewBinding3).includeSeekbar.getRoot().setVisibility(View.GONE);
                ColorPickerAdapter adapter4 = adapterPickerColor;
                if (adapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                adapter4.selectedPosition = DEFAULT_SHADOW_VALUE;
                adapter4.notifyDataSetChanged();
            } else {
                // Stored width is a fifth of the blur progress; stored offsets are 0.4 times the offset
                shadowBlur = (int) (argData.getShadowWidth() * 5);
                // The int cast above drops the 0.02 that updateShadow adds: radius 50 is stored as
                // 10.02, read back as 50.1 and truncated to 50. Offsets invert x*20/50, so a
                // stored dx of 8.0 gives round(8*50/20) = 20, shown at X progress 70.
                shadowX = Math.round((argData.getShadowDx() * 50.0f) / 20.0f);
                shadowY = Math.round((argData.getShadowDy() * 50.0f) / 20.0f);
                ShadowParameter shadowParameter = this.shadowParameter;
                if (shadowParameter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter.setRadius(this.shadowBlur);
                ShadowParameter shadowParameter2 = this.shadowParameter;
                if (shadowParameter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter2.setX(this.shadowX);
                ShadowParameter shadowParameter3 = this.shadowParameter;
                if (shadowParameter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter3.setY(this.shadowY);
                ShadowParameter shadowParameter4 = this.shadowParameter;
                if (shadowParameter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                    throw null;
                }
                shadowParameter4.setColor(argData.getShadowColor());
                // Runs after the colour is set, because it compares picker entries with the stored
                // shadow colour and recomputes the blur bar.
                updatePickerSelection();
            }
        }
        ViewBinding viewBinding4 = binding;
        Intrinsics.checkNotNull(viewBinding4);
        EditTextShadowBinding binding4 = (EditTextShadowBinding) viewBinding4;
        // The blur bar spans 0 to 100, and SeekBar clamps any larger stored blur to 100.
        binding4.includeSeekbar.seekBar.setMax(100);
        binding4.includeSeekbar.seekBar.setProgress(this.shadowBlur);
        binding4.includeSeekbar.progressText.setText(String.valueOf(this.shadowBlur));

        // Adding 50 turns the offsets back into bar progress, the inverse of the listeners'
        // progress - 50.
        binding4.seekBarX.setProgress(this.shadowX + 50);
        binding4.seekBarY.setProgress(this.shadowY + 50);

        binding4.tvProgressX.setText(String.valueOf(this.shadowX));
        binding4.tvProgressY.setText(String.valueOf(this.shadowY));

    }

    /**
     * Selects the first picker entry whose from color equals the sticker's shadow color, scrolls
     * to it and shows the seek bars with the blur recomputed from the stored width. When nothing
     * matches, index 0 is selected and both seek-bar areas are hidden.
     */
    public final void updatePickerSelection() {
        ColorPickerAdapter adapter = adapterPickerColor;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        ArrayList<TextPickerColor> items = adapter.items;
        TextPickerColor pickerColor = null;
        Iterator<TextPickerColor> iterator = items.iterator();
        while (iterator.hasNext()) {
            TextPickerColor candidate = iterator.next();
            TextStickerData stickerData = textStickerData;
            if (Intrinsics.areEqual(candidate.getFrom(), stickerData != null ? stickerData.getShadowColor() : null)) {
                pickerColor = candidate;
                break;
            }
        }
        ColorPickerAdapter adapter2 = adapterPickerColor;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        // -1 here means no entry matched.
        selectedColorIndex = adapter2.items.indexOf(pickerColor);
        if (selectedColorIndex == -1) {
            selectedColorIndex = 0;
            ViewBinding viewBinding = binding;
            Intrinsics.checkNotNull(viewBinding);
            ((EditTextShadowBinding) viewBinding).ctlSeekBar.setVisibility(View.GONE);
            ViewBinding viewBinding2 = binding;
            Intrinsics.checkNotNull(viewBinding2);
            ((EditTextShadowBinding) viewBinding2).includeSeekbar.getRoot().setVisibility(View.GONE);
        } else {
            ViewBinding viewBinding3 = binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((EditTextShadowBinding) viewBinding3).includeSeekbar.getRoot().setVisibility(View.VISIBLE);
            ((EditTextShadowBinding) viewBinding3).ctlSeekBar.setVisibility(View.VISIBLE);

            TextStickerData data = textStickerData;
            // Same width-to-progress conversion as initViews: a stored 10.02 gives 50, a stored
            // 0.02 gives 0.
            int width = data != null ? (int) (data.getShadowWidth() * 5) : 0;
            ViewBinding viewBinding5 = binding;
            Intrinsics.checkNotNull(viewBinding5);
            ((EditTextShadowBinding) viewBinding5).includeSeekbar.progressText.setText(String.valueOf(width));
            ViewBinding viewBinding6 = binding;
            Intrinsics.checkNotNull(viewBinding6);
            ((EditTextShadowBinding) viewBinding6).includeSeekbar.seekBar.setProgress(width);
        }
        Log.e("jdoe2222", "setupDataOld shadow: " + Integer.toString(selectedColorIndex));
        ColorPickerAdapter adapter3 = adapterPickerColor;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        adapter3.selectedPosition = selectedColorIndex;
        // The whole list is redrawn so the earlier selection loses its highlight.
        adapter3.notifyDataSetChanged();
        ViewBinding viewBinding7 = binding;
        Intrinsics.checkNotNull(viewBinding7);
        ((EditTextShadowBinding) viewBinding7).colorPicker.smoothScrollToPosition(selectedColorIndex);
    }

    /**
     * Converts the ShadowParameter into sticker units. The width is radius*20/100 + 0.02, so
     * radius 50 gives 10.02 and radius 0 gives 0.02, which initViews does not treat as no shadow.
     * dx and dy are offset*20/50, so -50 gives -20 and 25 gives 10. The preview is refreshed even
     * when textStickerData is null.
     */
    public final void updateShadow() {
        TextStickerData data = textStickerData;
        if (data != null) {
            ShadowParameter shadowParameter = this.shadowParameter;
            if (shadowParameter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            data.setShadowColor(shadowParameter.getColor());
            ShadowParameter shadowParameter2 = this.shadowParameter;
            if (shadowParameter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            data.setShadowWidth(((shadowParameter2.getRadius() * 20.0f) / 100.0f) + 0.02f);
            Log.d("asmith", "EditTextShadowFragment_updateShadow_130: " + data.getShadowWidth());
            ShadowParameter shadowParameter3 = this.shadowParameter;
            if (shadowParameter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            data.setShadowDx((shadowParameter3.getX() * 20.0f) / 50.0f);
            ShadowParameter shadowParameter4 = this.shadowParameter;
            if (shadowParameter4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shadowParameter");
                throw null;
            }
            data.setShadowDy((shadowParameter4.getY() * 20.0f) / 50.0f);
        }
        StickerViewModel stickerViewModel = this.stickerViewModel;
        if (stickerViewModel != null) {
            stickerViewModel.loadPreviewStickerText();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("stickerViewModel");
            throw null;
        }
    }

    /**
     * As a sticky subscriber it also gets the latest sticky ColorEvent right after registering, on
     * the main thread. Only events with needsRefresh set re-sync the colour selection, and the
     * ColorEvent(false) posted afterwards comes back here and is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(ColorEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event.needsRefresh) {
            updatePickerSelection();
            EventBus.getDefault().post(new ColorEvent(false));
        }
    }
}
