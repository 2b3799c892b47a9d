package filter;

import android.widget.SeekBar;
import android.widget.TextView;

import app.filter.Lut3dFragment;

import com.dorvetor.videomaker.R;

/**
 * The Filter tab's intensity bar: the progress (0..100) becomes the picked filter's intensity
 * (0..1) and the label; when the drag ends, the filter is reported again so the picture is redrawn
 * with it.
 */
public final class IntensitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Lut3dFragment fragment;

    public IntensitySeekBarListener(Lut3dFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float intensity = progress / 100f;
        if (fragment.currentState instanceof ColorLookupFilter) {
            ((ColorLookupFilter) fragment.currentState).intensity = intensity;
        } else if (fragment.currentState instanceof DuotoneFilter) {
            ((DuotoneFilter) fragment.currentState).intensity = intensity;
        }
        ((TextView) fragment.requireView().findViewById(R.id.intensity_value)).setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.onFilterSelected.invoke(fragment.currentState, fragment.getAdapter().selectedFilter);
    }
}
