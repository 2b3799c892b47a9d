/*
 * Produces a filtered copy of a FilterCacheModel's bitmap for Glide as a JPEG byte stream.
 * loadData calls renderFilter, which runs GPUImage with either a duotone filter or a colour lookup
 * filter chosen from the model's size string, then compresses the result and hands it to the
 * callback; any exception becomes a load failure. The produced stream is kept in a field so
 * cleanup can close it once Glide is done with it.
 */
package app.filtercache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import filter.ColorLookupFilter;
import filter.DuotoneFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import kotlin.jvm.internal.Intrinsics;

public final class FilterCacheFetcher implements DataFetcher<InputStream> {

    public final Context context;

    public final FilterCacheModel model;

    /**
     * Null until loadData produces a bitmap; cleanup skips closing while it is null.
     */
    public ByteArrayInputStream stream;

    public FilterCacheFetcher(Context context, FilterCacheModel filterCacheModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filterCacheModel, "model");

        this.context = context;
        this.model = filterCacheModel;
    }

    @Override
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        try {
            ByteArrayInputStream byteArrayInputStream = this.stream;

            if (byteArrayInputStream != null) {
                byteArrayInputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the model carries no bitmap, before any GPUImage work is started.
     */
    public final Bitmap renderFilter(FilterCacheModel filterCacheModel) throws IOException {
        Bitmap bitmap;

        if (filterCacheModel.bitmap == null) {
            return null;
        }

        GPUImage imageEditor = new GPUImage(this.context);

        Bitmap sourceBitmap = filterCacheModel.bitmap;
        imageEditor.setImage(sourceBitmap);

        // A value with ";" holds two numbers, otherwise it is the asset path of a lookup image
        String str = filterCacheModel.size;
        GPUImageFilter lutFilter;

        if (str.contains(";")) {
            // Splits at the first ';': "10;20" gives DuotoneFilter(10, 20, 1.0f), while a
            // non-numeric part such as "10;x" throws NumberFormatException, which loadData turns
            // into onLoadFailed.
            String substringBefore = str.substring(0, str.indexOf(';'));
            String substringAfter = str.substring(str.indexOf(';') + 1);
            lutFilter = new DuotoneFilter(Integer.parseInt(substringBefore), Integer.parseInt(substringAfter), 1.0f);
        } else {
            ColorLookupFilter colorLookupFilter = new ColorLookupFilter();
            lutFilter = colorLookupFilter;
            // A missing asset throws IOException, which loadData reports as a load failure.
            InputStream open = this.context.getAssets().open(str);
            colorLookupFilter.setLutBitmap(BitmapFactory.decodeStream(open));
            open.close();
        }

        imageEditor.setFilter(lutFilter);

        bitmap = imageEditor.getBitmapWithFilterApplied();

        // Frees GPUImage's copy of the source image once the filtered bitmap has been read out.
        imageEditor.deleteImage();

        return bitmap;
    }

    /**
     * Does nothing, so a render that has started runs to completion even if the request is
     * cancelled.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final DataSource getDataSource() {
        // LOCAL tells Glide the data is produced on the device.
        return DataSource.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        Intrinsics.checkNotNullParameter(priority, "priority");
        Intrinsics.checkNotNullParameter(callback, "callback");
        FilterCacheModel filterCacheModel = this.model;
        // Stays null when the model has no bitmap, and that null is what onDataReady receives.
        ByteArrayInputStream resultStream = null;

        try {
            Bitmap filterCacheBitmap = this.renderFilter(filterCacheModel);

            if (filterCacheBitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG at quality 95 carries no alpha channel, so any transparency in the filtered
                // bitmap is lost.
                filterCacheBitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");

                // Recycled only after its bytes have been copied out, because the stream holds the
                // compressed copy.
                filterCacheBitmap.recycle();
                resultStream = this.stream = new ByteArrayInputStream(byteArray);
            }
        } catch (Exception exception) {
            // A failed render is reported to the loader as a failure
            callback.onLoadFailed(exception);
            return;
        }

        callback.onDataReady(resultStream);
    }
}
