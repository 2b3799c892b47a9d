package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Temperature: 0 to 100 gives a white balance of 4000 K (warm) to 6000 K (cool); 50 (5000 K) leaves it.
 */
public final class TemperatureOption extends FilterOption<GPUImageWhiteBalanceFilter> {
    @Override
    public int getDefaultProgress() {
        return 50;
    }

    @Override
    public GPUImageWhiteBalanceFilter createFilter() {
        return new GPUImageWhiteBalanceFilter(4000f + progress * 20f, 0f);
    }
}
