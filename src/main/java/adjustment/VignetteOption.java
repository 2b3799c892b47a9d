package adjustment;

import android.graphics.PointF;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * Vignette: 0 to 100 darkens the edges, the dark ring starting from 0.75 (faint) to 0.3 (strong)
 * of the way out from the centre; 0 adds none.
 */
public final class VignetteOption extends FilterOption<GPUImageVignetteFilter> {
    @Override
    public int getDefaultProgress() {
        return 0;
    }

    @Override
    public GPUImageVignetteFilter createFilter() {
        return new GPUImageVignetteFilter(new PointF(0.5f, 0.5f), new float[]{0f, 0f, 0f},
                0.75f - progress * 0.0045f, 0.75f);
    }
}
