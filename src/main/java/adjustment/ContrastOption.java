package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/**
 * Contrast: 0 to 100 gives a contrast of 0.5 to 1.5; 50 (1.0) leaves it.
 */
public final class ContrastOption extends FilterOption<GPUImageContrastFilter> {
    @Override
    public int getDefaultProgress() {
        return 50;
    }

    @Override
    public GPUImageContrastFilter createFilter() {
        return new GPUImageContrastFilter(0.5f + progress / 100f);
    }
}
