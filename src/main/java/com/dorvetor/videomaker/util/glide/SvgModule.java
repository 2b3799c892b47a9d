/*
 * Glide module that lets Glide decode SVG streams into PictureDrawable and open FilterCacheModel
 * and ImageModel values as InputStream.
 */
package com.dorvetor.videomaker.util.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.annotation.GlideModule;
import com.caverock.androidsvg.SVG;

import app.filtercache.FilterCacheLoader;
import app.filtercache.FilterCacheModel;

import imagemodel.ImageModel;
import imagemodel.ImageModelLoader;

import java.io.InputStream;

import svg.SvgDecoder;

import svg.SvgDrawableTranscoder;

/**
 * The annotation lets Glide's annotation processor find this module and apply it to the Glide
 * instance.
 */
@GlideModule
public class SvgModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        // SvgDecoder turns an InputStream into an SVG, and the line above converts the SVG into
        // PictureDrawable.
        registry.append(InputStream.class, SVG.class, new SvgDecoder());
        // append places these loaders after any already registered for the same types, so the
        // earlier ones are tried first.
        registry.append(FilterCacheModel.class, InputStream.class, new FilterCacheLoader.Factory(context));
        registry.append(ImageModel.class, InputStream.class, new ImageModelLoader.Factory(context));
    }
}
