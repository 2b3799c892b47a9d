// Stand-in for GPUVideo-android's com.daasuu.gpuv.egl.filter.GlFilter, not the real library:
// written for this project so the app can hand filters to GPUPlayerView. It only holds the shader
// sources; nothing compiles or draws them, as GL does not run here. An animated filter also keeps
// the time it is drawn at and the location of its time uniform (-1: none, as nothing compiles it).
package com.daasuu.gpuv.egl.filter;

public class GlFilter {

    private final String vertexShaderSource;
    private final String fragmentShaderSource;
    public float time;
    public int timeUniform = -1;

    public GlFilter() {
        this(null, null);
    }

    public GlFilter(String vertexShaderSource, String fragmentShaderSource) {
        this.vertexShaderSource = vertexShaderSource;
        this.fragmentShaderSource = fragmentShaderSource;
    }
}
