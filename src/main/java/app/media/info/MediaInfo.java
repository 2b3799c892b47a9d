package app.media.info;

import com.daasuu.gpuv.egl.filter.GlFilter;

/**
 * The video editor preview's GL filter for the chosen Magic effect or Filter lookup. Renderer
 * stand-in: the GPUVideo stand-in draws no GL, so the filter only names what it stands for.
 */
public class MediaInfo extends GlFilter {
    public final String name;

    public MediaInfo(String name) {
        this.name = name;
    }
}
