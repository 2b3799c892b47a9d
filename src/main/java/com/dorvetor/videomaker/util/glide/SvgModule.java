package com.dorvetor.videomaker.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.google.android.gms.internal.ads.cl;

import app.filtercache.FilterCacheLoader;
import app.filtercache.FilterCacheModel;

import imagemodel.ImageModel;
import imagemodel.ImageModelLoader;

import java.io.InputStream;

import svg.SvgDecoder;

import w4.f_2;

/**
 * Registers SVG decoding and two custom model loaders that PictureDrawable and model-based Glide
 * requests depend on.
 */
public class SvgModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.k(f_2.class, PictureDrawable.class, new cl());
        // SvgDecoder turns an InputStream into f_2, and the line above converts f_2 into
        // PictureDrawable.
        registry.d(new SvgDecoder(), InputStream.class, f_2.class, "legacy_append");
        // Both factories keep the context passed in here.
        registry.a(FilterCacheModel.class, InputStream.class, new FilterCacheLoader.Factory(context));
        registry.a(ImageModel.class, InputStream.class, new ImageModelLoader.Factory(context));
    }
}
