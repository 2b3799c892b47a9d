package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/**
 * Hue: 0 to 100 turns the hue by 0 to 360 degrees; 0 leaves it.
 */
public final class HueOption extends FilterOption<GPUImageHueFilter> {
    @Override
    public int getDefaultProgress() {
        return 0;
    }

    @Override
    public GPUImageHueFilter createFilter() {
        return new GPUImageHueFilter(progress * 3.6f);
    }
}
