package app.filtercache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import fh.o_2;

import filter.ColorLookupFilter;
import filter.DuotoneFilter;

import hg.e_2;
import hg.f_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import yg.j_2;

/**
 * Renders a filter over model.bitmap and hands the result on as an in-memory JPEG stream.
 */
public final class FilterCacheFetcher implements DataFetcher<InputStream> {

    public final Context context;

    public final FilterCacheModel model;

    public ByteArrayInputStream stream;

    public FilterCacheFetcher(Context context, FilterCacheModel filterCacheModel) {
        j_2.f(context, "context");
        j_2.f(filterCacheModel, "model");

        this.context = context;
        this.model = filterCacheModel;
    }

    @Override
    public final Class<InputStream> a() {
        return InputStream.class;
    }

    @Override
    public final void b() {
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
     * Returns null when the model has no source bitmap, and loadData then reports null data.
     */
    public final Bitmap renderFilter(FilterCacheModel filterCacheModel) throws IOException {
        Bitmap bitmap;

        if (filterCacheModel.bitmap == null) {
            return null;
        }

        hg.a_2 imageEditor = new hg.a_2(this.context);

        Bitmap sourceBitmap = filterCacheModel.bitmap;
        imageEditor.c = sourceBitmap;

        f_2 imagePipeline = imageEditor.a;

        if (sourceBitmap != null) {
            imagePipeline.d(new e_2(imagePipeline, sourceBitmap));
        }

        // A value with ";" holds two numbers, otherwise it is the asset path of a lookup image
        String str = filterCacheModel.size;
        ig.d_2 lutFilter;

        // For example, size "10;20" gives DuotoneFilter(10, 20, 1.0f). A part that is not an int
        // throws NumberFormatException.
        if (o_2.p(str, ";", false)) {
            String substringBefore = o_2.L(str, ";");
            String substringAfter = o_2.J(str, ";");
            lutFilter = new DuotoneFilter(Integer.parseInt(substringBefore), Integer.parseInt(substringAfter), 1.0f);
        } else {
            ColorLookupFilter colorLookupFilter = new ColorLookupFilter();
            lutFilter = colorLookupFilter;
            // A missing asset throws IOException, which loadData turns into null data.
            InputStream open = this.context.getAssets().open(str);
            colorLookupFilter.setLutBitmap(BitmapFactory.decodeStream(open));
        }

        imageEditor.b = lutFilter;

        imagePipeline.d(new hg.c_2(imagePipeline, lutFilter));

        bitmap = imageEditor.a();

        imagePipeline.d(new hg.d_2(imagePipeline));

        imageEditor.c = null;

        return bitmap;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final z3.a_2 d() {
        return z3.a_2.LOCAL;
    }

    @Override
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        j_2.f(priority, "priority");
        j_2.f(callback, "callback");
        FilterCacheModel filterCacheModel = this.model;
        ByteArrayInputStream resultStream = null;

        try {
            Bitmap filterCacheBitmap = this.renderFilter(filterCacheModel);

            if (filterCacheBitmap != null) {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // JPEG at quality 95, so any transparency in the rendered bitmap is lost.
                filterCacheBitmap.compress(Bitmap.CompressFormat.JPEG, 95, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                j_2.e(byteArray, "toByteArray(...)");

                // Recycled only after its pixels have been copied into byteArray. The model's
                // source bitmap is left alone.
                filterCacheBitmap.recycle();
                // Kept in the field so that b can close it later.
                resultStream = this.stream = new ByteArrayInputStream(byteArray);
            }
        } catch (Exception exception) {
            // A failed render is reported as null data
        }

        callback.onDataReady(resultStream);
    }
}
