/*
 * Drives a panel of eight image adjustment buttons that share one seek bar. A button click marks
 * that button selected and makes the matching FilterOption from filterInputParams current, and
 * setCurrentAdjust loads that option's progress into the seek bar. Dragging writes progress back
 * into the current option and shows its offset from the default. Releasing the thumb updates the
 * reset button and the option's marker, then calls onFilterAdjustUpdated. Views are resolved
 * lazily, so none is read before onViewCreated.
 */
package editor.adjust;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adjustment.BrightnessOption;
import adjustment.ContrastOption;
import adjustment.ExposureOption;
import adjustment.FilterOption;
import adjustment.HueOption;
import adjustment.SaturationOption;
import adjustment.SharpnessOption;
import adjustment.TemperatureOption;
import adjustment.VignetteOption;

import app.callbacks.AudioPlayerClickListener;
import app.callbacks.AudioPlayerPermissionClickListener;
import app.callbacks.CutVideoCallbacks;
import app.callbacks.ExtractAudioClickListener;
import app.callbacks.ExtractAudioClickListener2;
import app.callbacks.ExtractAudioMiscClickListener;
import app.callbacks.MixedActionSupplier;
import app.callbacks.MultiTaskAction;
import app.callbacks.MusicActivityCallbacks;
import app.callbacks.ScopedActionZero;
import app.callbacks.ViewRemovalAction;

import app.effect.ClickRouter;

import app.slideshow.FieldLookupSupplier;
import app.slideshow.IntensitySeekBarSupplier;

import com.dorvetor.videomaker.R;

import editmusic.FragmentActionFunction;

import filter.FilterInput;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AdjustFragment extends Fragment {
    public static final int INITIAL_PROGRESS = 0;
    public static final int DEFAULT_INDEX = 0;

    /**
     * The option the seek bar edits. It stays null until a button handler passes one to
     * setCurrentAdjust, and the seek bar handlers check for null before using it.
     */
    public FilterOption<?> currentAdjust;

    /**
     * Source of the option objects. The button handlers pass its getters' results to
     * setCurrentAdjust, and updateActiveIndicator reads the same getters to decide which markers
     * show.
     */
    public FilterInput filterInputParams;

    /**
     * Called only when a drag ends or a reset happens, so the owner gets one update per gesture
     * instead of one per progress step.
     */
    public final Function0<Unit> onFilterAdjustUpdated;

    /**
     * Each Lazy resolves its view on the first getValue and not at construction, because the
     * fragment has no view until onCreateView returns.
     */
    public final Lazy resetButton = LazyKt.lazy(new MixedActionSupplier(3, this));

    public final Lazy intensityValueText = LazyKt.lazy(new IntensityValueProvider(this));

    public final Lazy intensitySeekBar = LazyKt.lazy(new IntensitySeekBarSupplier(1, this));

    public final Lazy brightnessButton = LazyKt.lazy(new BrightnessButtonProvider(this));

    public final Lazy contrastButton = LazyKt.lazy(new ContrastButtonProvider(this));

    public final Lazy saturationButton = LazyKt.lazy(new MusicActivityCallbacks(1, this));

    public final Lazy sharpnessButton = LazyKt.lazy(new SharpnessButtonProvider(this));

    public final Lazy vignetteButton = LazyKt.lazy(new VignetteButtonProvider(this));

    public final Lazy hueButton = LazyKt.lazy(new MultiTaskAction(2, this));

    public final Lazy exposureButton = LazyKt.lazy(new ViewRemovalAction(2, this));

    public final Lazy temperatureButton = LazyKt.lazy(new ScopedActionZero(1, this));

    /**
     * Marker views, one per option. updateActiveIndicator toggles the one that matches the type of
     * currentAdjust.
     */
    public final Lazy brightnessIndicator = LazyKt.lazy(new CutVideoCallbacks(1, this));

    public final Lazy contrastIndicator = LazyKt.lazy(new ActiveContrastProvider(this));

    public final Lazy saturationIndicator = LazyKt.lazy(new ActiveSaturationProvider(this));

    public final Lazy sharpnessIndicator = LazyKt.lazy(new ActiveSharpnessProvider(this));

    public final Lazy vignetteIndicator = LazyKt.lazy(new ActiveVignetteProvider(this));

    public final Lazy hueIndicator = LazyKt.lazy(new ActiveHueProvider(this));

    public final Lazy exposureIndicator = LazyKt.lazy(new ActiveExposureProvider(this));

    public final Lazy temperatureIndicator = LazyKt.lazy(new FieldLookupSupplier(1, this));

    /**
     * Both arguments are null-checked and kept. setCurrentAdjust dereferences the options that
     * filterInputParams returns, so its getters must not return null.
     */
    public AdjustFragment(FilterInput filterInputParams, FragmentActionFunction onFilterAdjustUpdated) {
        Intrinsics.checkNotNullParameter(filterInputParams, "filterInputParams");
        Intrinsics.checkNotNullParameter(onFilterAdjustUpdated, "onFilterAdjustUpdated");
        this.filterInputParams = filterInputParams;
        this.onFilterAdjustUpdated = onFilterAdjustUpdated;
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates fragment_adjust without attaching it, because the Fragment framework attaches
        // the returned view. The inflater it uses comes from the context; the passed inflater is
        // only null-checked.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_adjust, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Pre-selects brightness and wires the seek bar and the nine click targets. It then clicks
        // brightness so that button's handler runs once when the panel opens.
        Intrinsics.checkNotNullParameter(view, "view");
        ((View) this.brightnessButton.getValue()).setSelected(true);
        ((SeekBar) this.intensitySeekBar.getValue()).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs on user drags and also when setCurrentAdjust calls setProgress with a
                // changed value, so the option and its text stay in step either way.
                AdjustFragment adjustFragment = AdjustFragment.this;
                FilterOption<?> filterOption = adjustFragment.currentAdjust;
                if (filterOption != null) {
                    filterOption.setProgress(progress);
                }
                // The text shows the offset from the default: with progress 75 and default 50 it
                // reads 25, and 0 means the option is untouched.
                FilterOption<?> filterOption2 = adjustFragment.currentAdjust;
                if (filterOption2 != null) {
                    ((TextView) adjustFragment.intensityValueText.getValue()).setText(String.valueOf(filterOption2.progress - filterOption2.getDefaultProgress()));
                }
                Log.e("HNV123", "onProgressChanged: ");
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("HNV123", "onStopTrackingTouch: ");
                // The heavier updates wait for release. Because 4 is INVISIBLE and 0 is VISIBLE,
                // the reset button hides only when the current option is at its default, and it
                // shows when no option is current.
                AdjustFragment adjustFragment = AdjustFragment.this;
                ImageView imageView = (ImageView) adjustFragment.resetButton.getValue();
                FilterOption<?> filterOption = adjustFragment.currentAdjust;
                imageView.setVisibility((filterOption != null && filterOption.isDefault()) ? 4 : 0);
                adjustFragment.updateActiveIndicator();
                adjustFragment.onFilterAdjustUpdated.invoke();
            }
        });
        ((ImageView) this.resetButton.getValue()).setOnClickListener(new ResetClickListener(this));
        ((View) this.brightnessButton.getValue()).setOnClickListener(new AudioPlayerClickListener(1, this));
        ((View) this.contrastButton.getValue()).setOnClickListener(new AudioPlayerPermissionClickListener(1, this));
        ((View) this.saturationButton.getValue()).setOnClickListener(new ExtractAudioClickListener(1, this));
        ((View) this.sharpnessButton.getValue()).setOnClickListener(new FilterOptionClickListener(this));
        ((View) this.vignetteButton.getValue()).setOnClickListener(new ExtractAudioClickListener2(1, this));
        ((View) this.hueButton.getValue()).setOnClickListener(new ExtractAudioMiscClickListener(1, this));
        ((View) this.exposureButton.getValue()).setOnClickListener(new FilterStrengthClickListener(this));
        ((View) this.temperatureButton.getValue()).setOnClickListener(new ClickRouter(1, this));
        ((View) this.brightnessButton.getValue()).performClick();
    }

    /**
     * The name FilterCategoryFragment shows an option by when it loads a new input; the same as
     * setCurrentAdjust.
     */
    public final void showOption(FilterOption<?> option) {
        setCurrentAdjust(option);
    }

    public final void setCurrentAdjust(FilterOption<?> adjust) {
        // currentAdjust is assigned before setProgress because the seek bar listener writes into
        // whatever option is current. In the other order, a changed progress would be copied into
        // the previously current option.
        this.currentAdjust = adjust;
        ((SeekBar) this.intensitySeekBar.getValue()).setProgress(adjust.progress);
        // Same rule as after a drag: the reset button is hidden (4) only while the option is at
        // its default.
        FilterOption<?> current = this.currentAdjust;
        ((ImageView) this.resetButton.getValue()).setVisibility((current != null && current.isDefault()) ? 4 : 0);
    }

    /**
     * Clears the selected state on all eight buttons, then selects the given view, so at most one
     * of the eight appears selected.
     */
    public final void selectButton(View view) {
        ((View) this.brightnessButton.getValue()).setSelected(false);
        ((View) this.contrastButton.getValue()).setSelected(false);
        ((View) this.saturationButton.getValue()).setSelected(false);
        ((View) this.sharpnessButton.getValue()).setSelected(false);
        ((View) this.vignetteButton.getValue()).setSelected(false);
        ((View) this.hueButton.getValue()).setSelected(false);
        ((View) this.exposureButton.getValue()).setSelected(false);
        ((View) this.temperatureButton.getValue()).setSelected(false);
        view.setSelected(true);
    }

    // Shows the marker of the current adjustment only while it differs from its default.
    public final void updateActiveIndicator() {
        // Tests the type of currentAdjust but reads isDefault from the matching filterInputParams
        // getter. A null or unmatched type changes no marker, and markers for options that are not
        // current keep their last visibility.
        FilterOption<?> filterOption = this.currentAdjust;
        View view;
        if (filterOption instanceof BrightnessOption) {
            view = (View) this.brightnessIndicator.getValue();
            view.setVisibility(this.filterInputParams.getBrightness().isDefault() ? 4 : 0);
        } else if (filterOption instanceof ContrastOption) {
            view = (View) this.contrastIndicator.getValue();
            view.setVisibility(this.filterInputParams.getContrast().isDefault() ? 4 : 0);
        } else if (filterOption instanceof ExposureOption) {
            view = (View) this.exposureIndicator.getValue();
            view.setVisibility(this.filterInputParams.getExposure().isDefault() ? 4 : 0);
        } else if (filterOption instanceof SaturationOption) {
            view = (View) this.saturationIndicator.getValue();
            view.setVisibility(this.filterInputParams.getSaturation().isDefault() ? 4 : 0);
        } else if (filterOption instanceof SharpnessOption) {
            view = (View) this.sharpnessIndicator.getValue();
            view.setVisibility(this.filterInputParams.getSharpness().isDefault() ? 4 : 0);
        } else if (filterOption instanceof VignetteOption) {
            view = (View) this.vignetteIndicator.getValue();
            view.setVisibility(this.filterInputParams.getVignette().isDefault() ? 4 : 0);
        } else if (filterOption instanceof TemperatureOption) {
            view = (View) this.temperatureIndicator.getValue();
            view.setVisibility(this.filterInputParams.getTemperature().isDefault() ? 4 : 0);
        } else if (filterOption instanceof HueOption) {
            view = (View) this.hueIndicator.getValue();
            view.setVisibility(this.filterInputParams.getHue().isDefault() ? 4 : 0);
        }
    }
}
