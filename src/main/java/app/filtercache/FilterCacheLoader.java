/*
 * Plugs FilterCacheModel into Glide as a model type that loads to an InputStream: the nested
 * Factory creates loaders, and each loader wraps a model in a FilterCacheFetcher keyed by the
 * model itself.
 */
package app.filtercache;

import android.content.Context;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCacheLoader implements ModelLoader {

    public final Context context;

    public FilterCacheLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        this.context = context;
    }

    @Override
    public final boolean handles(Object obj) {
        FilterCacheModel filterCacheModel = (FilterCacheModel) obj;

        Intrinsics.checkNotNullParameter(filterCacheModel, "filterCacheModel");

        // Accepts every FilterCacheModel.
        return true;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object obj, int width, int height, Options options) {
        FilterCacheModel filterCacheModel = (FilterCacheModel) obj;

        Intrinsics.checkNotNullParameter(filterCacheModel, "filterCacheModel");
        Intrinsics.checkNotNullParameter(options, "options");
        // The ObjectKey relies on FilterCacheModel's equals and hashCode, so path, name and size
        // identify a cached result; width, height and options are not used.
        return new ModelLoader.LoadData(new ObjectKey(filterCacheModel), new FilterCacheFetcher(this.context, filterCacheModel));
    }

    public static final class Factory implements ModelLoaderFactory<FilterCacheModel, InputStream> {

        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<FilterCacheModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            Intrinsics.checkNotNullParameter(multiFactory, "multiFactory");
            // Each build returns a new loader sharing the factory's context; teardown has nothing
            // to release.
            return new FilterCacheLoader(this.context);
        }

        @Override
        public final void teardown() {
        }
    }
}
