// Stand-in for GPUVideo-android's com.daasuu.gpuv.composer.Rotation, not the real library: written
// for this project with only the value the app's composer settings use.
package com.daasuu.gpuv.composer;

public enum Rotation {
    NORMAL
}
