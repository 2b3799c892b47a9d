package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/**
 * Exposure: 0 to 100 gives -1 to +1 stops; 50 leaves it.
 */
public final class ExposureOption extends FilterOption<GPUImageExposureFilter> {
    @Override
    public int getDefaultProgress() {
        return 50;
    }

    @Override
    public GPUImageExposureFilter createFilter() {
        return new GPUImageExposureFilter((progress - 50) / 50f);
    }
}
