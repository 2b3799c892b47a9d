/*
 * Lets Glide load an ImageModel as an InputStream. Factory builds a loader for Glide, and handles
 * accepts only models that have a path. buildLoadData pairs a cache key with a Fetcher. The
 * Fetcher opens the path through the content resolver when Glide calls loadData and closes the
 * stream in cleanup.
 */
package imagemodel;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an ImageModel's path through the context's content resolver and hands Glide the stream.
 */
public final class ImageModelLoader implements ModelLoader<ImageModel, InputStream> {

    public final Context context;

    public ImageModelLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(ImageModel model) {
        // A model with a null path is declined here, so it never reaches buildLoadData and
        // Uri.parse never gets null.
        return model.path != null;
    }

    @Override
    public LoadData<InputStream> buildLoadData(ImageModel model, int width, int height, Options options) {
        // The key is the model itself, and ImageModel compares by path, so two models with the
        // same path share one cached result.
        return new LoadData<>(new ObjectKey(model), new Fetcher(this.context, model));
    }

    /** Reads the model's path; a path that cannot be opened is reported as a failed load. */
    public static final class Fetcher implements DataFetcher<InputStream> {
        public final Context context;
        public final ImageModel model;
        public InputStream stream;

        public Fetcher(Context context, ImageModel model) {
            this.context = context;
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
            try {
                // The stream is kept in a field so that cleanup can close it once Glide has read
                // it.
                this.stream = this.context.getContentResolver().openInputStream(Uri.parse(this.model.path));
                callback.onDataReady(this.stream);
            } catch (IOException | RuntimeException e) {
                // Any runtime failure while opening, such as a SecurityException from the
                // resolver, is wrapped in an IOException, so the callback always receives an
                // IOException.
                callback.onLoadFailed(e instanceof IOException ? (IOException) e : new IOException(e));
            }
        }

        @Override
        public void cleanup() {
            try {
                if (this.stream != null) {
                    this.stream.close();
                }
            } catch (IOException ignored) {
                // Nothing is left to release.
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @Override
        public DataSource getDataSource() {
            // Marks the data as read from the device, not fetched over a network. Glide's disk
            // cache strategies take this into account when deciding what to store.
            return DataSource.LOCAL;
        }
    }

    /** Each build gives a loader sharing the context passed in here. */
    public static final class Factory implements ModelLoaderFactory<ImageModel, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<ImageModel, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ImageModelLoader(this.context);
        }

        @Override
        public void teardown() {
        }
    }
}
