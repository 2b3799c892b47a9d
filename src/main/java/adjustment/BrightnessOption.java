package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/**
 * Brightness: 0 to 100 adds -0.5 to +0.5 to every channel; 50 leaves it.
 */
public final class BrightnessOption extends FilterOption<GPUImageBrightnessFilter> {
    @Override
    public int getDefaultProgress() {
        return 50;
    }

    @Override
    public GPUImageBrightnessFilter createFilter() {
        return new GPUImageBrightnessFilter((progress - 50) / 100f);
    }
}
