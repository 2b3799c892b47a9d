package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/**
 * Sharpness: 0 to 100 gives -2 (soft) to +2 (sharp); 50 leaves it.
 */
public final class SharpnessOption extends FilterOption<GPUImageSharpenFilter> {
    @Override
    public int getDefaultProgress() {
        return 50;
    }

    @Override
    public GPUImageSharpenFilter createFilter() {
        return new GPUImageSharpenFilter((progress - 50) / 25f);
    }
}
