package adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One adjustment of the image editor (Adjust tab): a seek-bar position from 0 to 100 and the
 * GPUImage filter that applies it to the photo at that position. At its default position the
 * adjustment leaves the photo as it is and FilterInput leaves its filter out.
 */
public abstract class FilterOption<T extends GPUImageFilter> {
    public int progress;

    protected FilterOption() {
        this.progress = getDefaultProgress();
    }

    /** Seek-bar position at which the photo is unchanged. */
    public abstract int getDefaultProgress();

    /** The GPUImage filter for the current position. */
    public abstract T createFilter();

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
    }

    public boolean isDefault() {
        return this.progress == getDefaultProgress();
    }

    public void reset() {
        this.progress = getDefaultProgress();
    }
}
