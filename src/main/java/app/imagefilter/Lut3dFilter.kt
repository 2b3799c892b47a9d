package app.imagefilter

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/** The Filter tab's filter state: a plain GPUImageFilter is no filter; ColorLookupFilter and DuotoneFilter are the picked ones. */
typealias Lut3dFilter = GPUImageFilter
