package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Saturation: 0 to 100 gives 0 (grey) to 2; 50 (1.0) leaves it.
 */
public final class SaturationOption extends FilterOption<GPUImageSaturationFilter> {
    @Override
    public int getDefaultProgress() {
        return 50;
    }

    @Override
    public GPUImageSaturationFilter createFilter() {
        return new GPUImageSaturationFilter(progress / 50f);
    }
}
